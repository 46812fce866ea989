/*
 * Modal privacy-consent dialog: the constructor blocks back-key and outside-touch dismissal,
 * onCreate inflates dialog_privacy and binds the text and two buttons, and onStart builds the
 * consent text with two clickable bracketed titles that each open WebClientActivity with a URL and
 * title, then wires the agree and disagree buttons. onStart relies on the views bound in onCreate
 * and rebuilds the spans and listeners each time the dialog starts.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.simple.module.setting.WebClientActivity;

public class PrivacyDialog extends Dialog {

    public AppCompatTextView agreementText;
    public AppCompatTextView agreeButton;
    public AppCompatTextView disagreeButton;

    public PrivacyDialogListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.PrivacyDialogStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface PrivacyDialogListener {
        void onAgree();
        void onDisagree();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        // This id comes from another R class; if dialog_privacy lacks it, agreementText stays null
        // and onStart fails at setText.
        agreementText = findViewById(com.mobile.auth.R.id.content);
        agreeButton = findViewById(R.id.btn_agree);
        disagreeButton = findViewById(R.id.btn_deny);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each title is wrapped in corner brackets, so a title X becomes 《X》, and those exact
        // strings are what the spans look for.
        String titleServe = StringBuilders.newBuilder("《").append(getContext().getString(R.string.user_agreement_title)).append("》").toString();
        String titlePrivacy = StringBuilders.newBuilder("《").append(getContext().getString(R.string.privacy_policy_title)).append("》").toString();
        String ff = getContext().getString(R.string.privacy_dialog_content, titleServe, titlePrivacy);
        SpannableString spannableString = new SpannableString(ff);
        // indexOf finds the first occurrence; the content format must contain both bracketed
        // titles, or -1 makes setSpan throw.
        int start1 = ff.indexOf(titleServe);
        int start2 = ff.indexOf(titlePrivacy);

        ClickableSpan action1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle items = new Bundle();
                items.putString("url", getContext().getResources().getString(R.string.user_agreement_url));
                items.putString("title", getContext().getString(R.string.user_agreement_title));
                WebClientActivity.start(getContext(), items);
            }
        };

        ClickableSpan action2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle items = new Bundle();
                items.putString("url", getContext().getResources().getString(R.string.privacy_policy_url));
                items.putString("title", getContext().getString(R.string.privacy_policy_title));
                WebClientActivity.start(getContext(), items);
            }
        };

        // Each span covers the brackets as well as the title text.
        spannableString.setSpan(action1, start1, start1 + titleServe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(action2, start2, start2 + titlePrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // Without LinkMovementMethod the text view would not deliver clicks to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // Both button handlers receive this dialog.
        agreeButton.setOnClickListener(new ClickActionListener(this));
        disagreeButton.setOnClickListener(new ClickHandler2(this));
    }
}
