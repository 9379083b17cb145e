/*
 * Lets the user type an idea and submit it, with a live character counter. The activity is its own
 * TextWatcher, so every edit updates the counter text. IdeaClickListener handles submit (code 0)
 * and back (code 1).
 */
package com.mh777.mhapp.apppages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mh777.mhapp.R;
import com.mh777.mhapp.utils.BaseActivity;

import app.dratato.IdeaClickListener;

public class SublitIdeaActivity extends BaseActivity implements TextWatcher {

    public ImageView backButton;
    public TextView counterText;
    public EditText ideaInput;
    public Button submitButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ask_my_idea);

        backButton = findViewById(R.id.imagebuttonclose);
        ideaInput = findViewById(R.id.entry_of_idea);
        submitButton = findViewById(R.id.btn_submit_idea);
        counterText = findViewById(R.id.text_word_limite);


        // Registering this activity is what makes afterTextChanged fire on each edit.
        ideaInput.addTextChangedListener(this);
        submitButton.setOnClickListener(new IdeaClickListener(this, 0));
        backButton.setOnClickListener(new IdeaClickListener(this, 1));
    }

    /**
     * Only the after-change hook is used. The other two hooks are empty because TextWatcher
     * requires them.
     */
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
        // No action needed before text is changed
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // No action needed while text is being changed
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // The counter counts characters, not words. For example, 42 typed characters show
        // "42/500". This line only displays the count and does not trim the text.
        counterText.setText(s.length() + "/500");
    }


}
