package app.firmware.update;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.settings.SettingsCache;

import com.raltanor.mzxpt.config.Fimware_update;

/**
 * Click listener that copies a firmware file's cached download URL to the
 * clipboard, used by the cards created in {@link FirmwareFindListener}.
 *
 * @see CopyUrlFromListClick
 */
public final class CopyUrlClick implements View.OnClickListener {

    public final FirmwareFindListener owner;
    public final Fimware_update update;

    public CopyUrlClick(final FirmwareFindListener owner, final Fimware_update update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public final void onClick(final View v) {
        final ClipboardManager cmb = (ClipboardManager) owner.fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText(
            "url", SettingsCache.getInstance(owner.fragment.getContext()).getValue(update.getObjectId())
        );
        cmb.setPrimaryClip(clipData);
        Toast.makeText(owner.fragment.getContext(), "复制地址成功", Toast.LENGTH_LONG).show();
    }
}
