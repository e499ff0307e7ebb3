// Stand-in for the IonAlert dialog library (not served here): a plain dialog built in code with a title and text
// (coloured by type), a confirm button and a cancel button that is there only after showCancelButton(true). A button
// without a listener dismisses the dialog.
package id.ionbit.ionalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IonAlert extends Dialog {
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;

    private final TextView title, content;
    private final LinearLayout buttons;
    private final Button confirm, cancel;
    private ClickListener confirmListener, cancelListener;

    public IonAlert(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(20);
        // Here the type only tints the title; the library also shows an icon for each type.
        title.setTextColor(alertType == ERROR_TYPE ? Color.RED : alertType == WARNING_TYPE ? 0xFFF8BB86 : Color.DKGRAY);
        content = new TextView(context);
        content.setVisibility(View.GONE);
        buttons = new LinearLayout(context);
        cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> click(cancelListener));
        confirm = new Button(context);
        confirm.setText("OK");
        confirm.setOnClickListener(v -> click(confirmListener));
        buttons.addView(confirm);
        layout.addView(title);
        layout.addView(content);
        layout.addView(buttons);
        setContentView(layout);
    }

    private void click(ClickListener listener) {
        if (listener != null) listener.onClick(this);
        else dismissWithAnimation();
    }

    public IonAlert setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public IonAlert setContentText(String text) {
        content.setText(text);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public IonAlert setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public IonAlert setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public IonAlert showCancelButton(boolean show) {
        buttons.removeView(cancel);
        if (show) buttons.addView(cancel, 0);
        return this;
    }

    public IonAlert setConfirmClickListener(ClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public IonAlert setCancelClickListener(ClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** No animation here: the dialog closes at once. */
    public void dismissWithAnimation() {
        dismiss();
    }

    public interface ClickListener {
        void onClick(IonAlert alert);
    }
}
