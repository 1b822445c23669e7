package app.account.user;

import android.view.View;
import android.widget.EditText;

import app.settings.SettingsCache;

import com.raltanor.mzxpt.config.qqnumber;
import com.raltanor.mzxpt.ui.support.SupportFragment;

/**
 * Click listener that saves the user's QQ number to Bmob.
 *
 * @see RegisterSaveListener
 */
public final class QqNumberSaveClick implements View.OnClickListener {

    public final SupportFragment fragment;
    public final EditText qqInput;

    public QqNumberSaveClick(final SupportFragment fragment, final EditText qqInput) {
        this.fragment = fragment;
        this.qqInput = qqInput;
    }

    /**
     * Builds a {@link qqnumber} record from the text currently typed into
     * {@code qqInput}, tags it with the cached "qqnumber" value as its origin,
     * and saves it.
     */
    @Override
    public final void onClick(final View v) {
        final qqnumber testU = new qqnumber();
        testU.setqqnumber(qqInput.getText().toString());
        testU.setAddfrom(SettingsCache.getInstance(fragment.getContext()).getValue("qqnumber"));
        testU.save(new RegisterSaveListener(fragment));
    }

}
