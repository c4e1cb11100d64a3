/*
 * Shows a full-screen, undimmed prompt whose confirm and cancel buttons report to a PromptCallback
 * and then dismiss. Its views are found in onCreate, which runs on the first show, so
 * showWithCallback shows before setting the text. Passing false for showExtraView hides the extra
 * view and the cancel button, leaving confirm as the only button.
 */
package braberio.youshon.com.framework.view.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braberio.youshon.com.framework.R;

public class PromptDialog extends ProgressDialog implements View.OnClickListener {
    private Context context;
    private TextView positiveButton;
    private TextView promptView;
    private TextView negativeButton;
    private TextView extraView;
    private PromptCallback callback;
    private TextView negativeText;
    private TextView positiveText;
    private TextView titleView;

    public PromptDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        promptView = (TextView) findViewById(R.id.prompt);

        positiveButton = (TextView) findViewById(R.id.textView20);
        positiveButton.setOnClickListener(this);

        // negativeButton and negativeText are the same view, as are positiveButton and
        // positiveText.
        negativeButton = (TextView) findViewById(R.id.textView2);
        negativeButton.setOnClickListener(this);
        extraView = (TextView) findViewById(R.id.textView3);
        negativeText = (TextView) findViewById(R.id.textView2);
        positiveText = (TextView) findViewById(R.id.textView20);
        titleView = (TextView) findViewById(R.id.textView12);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT size, dimAmount 0 and the fully transparent ColorDrawable of 0 leave only
        // the layout visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Depends on onCreate having run, so it must follow the first show or it throws a
     * NullPointerException.
     */
    public void setButtonTexts(String negativeStr, String positiveStr) {
        negativeText.setText(negativeStr);
        positiveText.setText(positiveStr);

    }

    public void showWithCallback(String prompt, PromptCallback cb, boolean showExtraView) {
        super.show();
        if (!showExtraView) {
            hideButtons();
        }
        this.promptView.setText(prompt);
        // Replaces any earlier callback; with null, a click only dismisses.
        this.callback = cb;
    }

    /**
     * The confirm button stays visible here; once hidden, these views stay GONE for later shows of
     * this instance.
     */
    private void hideButtons() {
        extraView.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // textView2 cancels and textView20 confirms; the callback runs before dismiss in both.
        if (vid == R.id.textView2) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();

        } else if (vid == R.id.textView20) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    public interface PromptCallback {
        void onConfirm();

        void onCancel();
    }
}
