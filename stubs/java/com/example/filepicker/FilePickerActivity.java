// Stand-in for the file picker library's activity (com.example.filepicker.FilePickerActivity): lists external storage.
package com.example.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // a folder opens, a file is the answer
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
            }
        });
        setContentView(list);
        open(Environment.getExternalStorageDirectory());
    }

    // folders first, then files, each by name; ".." leads up unless this is the top
    private void open(File folder) {
        files.clear();
        adapter.clear();
        if (!folder.equals(Environment.getExternalStorageDirectory())) {
            files.add(folder.getParentFile());
            adapter.add("..");
        }
        File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
            for (File child : children) {
                files.add(child);
                adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        setTitle(folder.getPath());
    }
}
