package app.account.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.support.SupportFragment;

/**
 * Click listener that opens the Alipay app on a QR-code payment page.
 */
public final class AlipayLaunchClick implements View.OnClickListener {

    public final SupportFragment fragment;

    public AlipayLaunchClick(final SupportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Launches the Alipay "scan to pay" flow via a deep-link
     * (<code>alipayqr://platformapi/... </code>). If that fails, for example
     * because Alipay is not installed, a long toast is shown instead.
     */
    @Override
    public final void onClick(final View view) {
        try {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            final Uri uri = Uri
                    .parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.com/YOUR_PAYMENT_CODE");// 要转换成Uri的字符串
            intent.setData(uri);// 添加intent的预期数据
            fragment.requireContext().startActivity(intent); // 启动意图；
        } catch (final Exception e) {
            Toast.makeText(fragment.getContext(), "未安装支付宝！", Toast.LENGTH_LONG).show();
        }
    }

}
