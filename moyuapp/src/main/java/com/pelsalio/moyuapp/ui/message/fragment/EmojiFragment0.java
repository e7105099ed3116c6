/*
 * Fills an emoji grid with the first emoji category from EmojiManager and types a tapped emoji
 * into an EmojiEditText that the host supplies through setEditText. Long presses do nothing.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiGridView;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.Utils;
import com.vanniktech.emoji.VariantEmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

/**
 * 表情 列表
 * Describe:表情
 */
public class EmojiFragment0 extends BaseFragment {

    @BindView(R.id.gv_emoji)
    EmojiGridView gv_emoji;

    /**
     * Set by the host through setEditText; it has to be set before the user taps an emoji, because
     * the click handler writes into it.
     */
    private EmojiEditText editText;

    @Override
    public View initView() {
        // Inflated with no parent, so the root layout parameters from the XML are not applied
        // here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_emoji0, null);
    }

    @Override
    public void init() {
        // Only category index 0 is shown, and the VariantEmojiManager built from the context
        // supplies the variants the grid offers.
        gv_emoji.init(
                new OnEmojiClickListener() {
                    @Override
                    public void onEmojiClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {
                        Utils.input(editText, emoji);
                        imageView.updateEmoji(emoji);
                    }
                }, new OnEmojiLongClickListener() {
                    @Override
                    public void onEmojiLongClick(@NonNull EmojiImageView imageView, @NonNull Emoji emoji) {

                    }
                }, EmojiManager.getInstance().getCategories()[0], new VariantEmojiManager(getContext()));
    }

    public void setEditText(EmojiEditText editText) {
        this.editText = editText;
    }

}
