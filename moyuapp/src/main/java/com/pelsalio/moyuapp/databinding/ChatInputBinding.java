/*
 * Holds a typed, non-null reference to each of the 26 named child views of the chat_input layout,
 * plus its LinearLayout root. Callers either use inflate, which inflates the layout and hands the
 * tree to bind, or call bind on a view tree they already have. bind looks up every id in a fixed
 * order and builds the object only when all lookups succeed. The first id that yields no view
 * stops the lookup, and its resource name is reported in a NullPointerException.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.KeyboardLayout;
import com.pelsalio.moyuapp.widget.soundrecord.RecordButton;
import com.vanniktech.emoji.EmojiEditText;

/**
 * A view binding class for the chat_input.xml layout file.
 */
public final class ChatInputBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot. bind casts the view it receives to
     * LinearLayout, so the root of the layout must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecordButton btnAudio;

    @NonNull
    public final ConstraintLayout btnCallVideo;

    @NonNull
    public final ConstraintLayout btnCallVoice;

    @NonNull
    public final ImageButton btnEmoticon;

    @NonNull
    public final FrameLayout btnGifts;

    @NonNull
    public final ConstraintLayout btnImage;

    @NonNull
    public final ImageButton btnKeyboard2;

    @NonNull
    public final ImageView btnSend;

    @NonNull
    public final FrameLayout btnTopic;

    @NonNull
    public final FrameLayout btnVideo;

    @NonNull
    public final LinearLayout emoticonPanel;

    @NonNull
    public final LinearLayout gifsPanel;

    /**
     * An EmojiEditText from the vanniktech emoji library. A view with the input id that is a plain
     * EditText would fail the cast in bind.
     */
    @NonNull
    public final EmojiEditText input;

    @NonNull
    public final ImageView ivCallSoundLock;

    @NonNull
    public final ImageView ivCallVideo;

    @NonNull
    public final ImageView ivCallVideoLock;

    @NonNull
    public final ImageView ivGifts;

    @NonNull
    public final ImageView ivSendImageLock;

    @NonNull
    public final ImageView ivSendVideoLock;

    @NonNull
    public final ImageView ivSoundCall;

    @NonNull
    public final ImageView ivTopic;

    @NonNull
    public final ImageView ivVoice;

    /**
     * A project view type. The view with the keyboard_layout id must be a KeyboardLayout or a
     * subclass of it.
     */
    @NonNull
    public final KeyboardLayout keyboardLayout;

    @NonNull
    public final LinearLayout textPanel;

    /**
     * Two separate ViewPager instances, one per id (vp_emoji and vp_gifts). The caller must give
     * each one its own adapter.
     */
    @NonNull
    public final ViewPager vpEmoji;

    @NonNull
    public final ViewPager vpGifts;

    /**
     * Private, so instances come only from bind, which passes only views it has found. The
     * constructor just stores each reference.
     */
    private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull RecordButton btnAudio,
            @NonNull ConstraintLayout btnCallVideo, @NonNull ConstraintLayout btnCallVoice,
            @NonNull ImageButton btnEmoticon, @NonNull FrameLayout btnGifts,
            @NonNull ConstraintLayout btnImage, @NonNull ImageButton btnKeyboard2,
            @NonNull ImageView btnSend, @NonNull FrameLayout btnTopic,
            @NonNull FrameLayout btnVideo, @NonNull LinearLayout emoticonPanel,
            @NonNull LinearLayout gifsPanel, @NonNull EmojiEditText input,
            @NonNull ImageView ivCallSoundLock, @NonNull ImageView ivCallVideo,
            @NonNull ImageView ivCallVideoLock, @NonNull ImageView ivGifts,
            @NonNull ImageView ivSendImageLock, @NonNull ImageView ivSendVideoLock,
            @NonNull ImageView ivSoundCall, @NonNull ImageView ivTopic, @NonNull ImageView ivVoice,
            @NonNull KeyboardLayout keyboardLayout, @NonNull LinearLayout textPanel,
            @NonNull ViewPager vpEmoji, @NonNull ViewPager vpGifts) {
        this.rootView = rootView;
        this.btnAudio = btnAudio;
        this.btnCallVideo = btnCallVideo;
        this.btnCallVoice = btnCallVoice;
        this.btnEmoticon = btnEmoticon;
        this.btnGifts = btnGifts;
        this.btnImage = btnImage;
        this.btnKeyboard2 = btnKeyboard2;
        this.btnSend = btnSend;
        this.btnTopic = btnTopic;
        this.btnVideo = btnVideo;
        this.emoticonPanel = emoticonPanel;
        this.gifsPanel = gifsPanel;
        this.input = input;
        this.ivCallSoundLock = ivCallSoundLock;
        this.ivCallVideo = ivCallVideo;
        this.ivCallVideoLock = ivCallVideoLock;
        this.ivGifts = ivGifts;
        this.ivSendImageLock = ivSendImageLock;
        this.ivSendVideoLock = ivSendVideoLock;
        this.ivSoundCall = ivSoundCall;
        this.ivTopic = ivTopic;
        this.ivVoice = ivVoice;
        this.keyboardLayout = keyboardLayout;
        this.textPanel = textPanel;
        this.vpEmoji = vpEmoji;
        this.vpGifts = vpGifts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received. After an attaching inflate, its parent is the
        // ViewGroup that was passed in.
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attaching is asked for. The parent then
        // only supplies layout parameters, and the addView below does the attaching. With true,
        // inflate would return the parent instead of the layout root, and bind would get the wrong
        // view.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same id checks here as when a caller passes its own view tree.
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup. A null result breaks out of the block with
        // id still naming the missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with no nested
        // ifs and no flag variable.
        missingId: {
            id = R.id.btnAudio;
            // findViewById searches rootView and all its descendants. Its generic result is cast
            // to the variable's type, so a view of another class under this id throws
            // ClassCastException instead of giving null.
            RecordButton btnAudio = rootView.findViewById(id);
            if (btnAudio == null) {
                break missingId;
            }

            id = R.id.btn_call_video;
            ConstraintLayout btnCallVideo = rootView.findViewById(id);
            if (btnCallVideo == null) {
                break missingId;
            }

            id = R.id.btn_call_voice;
            ConstraintLayout btnCallVoice = rootView.findViewById(id);
            if (btnCallVoice == null) {
                break missingId;
            }

            id = R.id.btnEmoticon;
            ImageButton btnEmoticon = rootView.findViewById(id);
            if (btnEmoticon == null) {
                break missingId;
            }

            id = R.id.btn_gifts;
            FrameLayout btnGifts = rootView.findViewById(id);
            if (btnGifts == null) {
                break missingId;
            }

            id = R.id.btn_image;
            ConstraintLayout btnImage = rootView.findViewById(id);
            if (btnImage == null) {
                break missingId;
            }

            id = R.id.btn_keyboard2;
            ImageButton btnKeyboard2 = rootView.findViewById(id);
            if (btnKeyboard2 == null) {
                break missingId;
            }

            id = R.id.btn_send;
            ImageView btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_topic;
            FrameLayout btnTopic = rootView.findViewById(id);
            if (btnTopic == null) {
                break missingId;
            }

            id = R.id.btn_video;
            FrameLayout btnVideo = rootView.findViewById(id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.emoticonPanel;
            LinearLayout emoticonPanel = rootView.findViewById(id);
            if (emoticonPanel == null) {
                break missingId;
            }

            id = R.id.gifsPanel;
            LinearLayout gifsPanel = rootView.findViewById(id);
            if (gifsPanel == null) {
                break missingId;
            }

            // The order of the checks decides which id is named. If a layout lacks both input and
            // btnAudio, btnAudio is reported, because it is checked first.
            id = R.id.input;
            EmojiEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.iv_call_sound_lock;
            ImageView ivCallSoundLock = rootView.findViewById(id);
            if (ivCallSoundLock == null) {
                break missingId;
            }

            id = R.id.iv_call_video;
            ImageView ivCallVideo = rootView.findViewById(id);
            if (ivCallVideo == null) {
                break missingId;
            }

            id = R.id.iv_call_video_lock;
            ImageView ivCallVideoLock = rootView.findViewById(id);
            if (ivCallVideoLock == null) {
                break missingId;
            }

            id = R.id.iv_gifts;
            ImageView ivGifts = rootView.findViewById(id);
            if (ivGifts == null) {
                break missingId;
            }

            id = R.id.iv_send_image_lock;
            ImageView ivSendImageLock = rootView.findViewById(id);
            if (ivSendImageLock == null) {
                break missingId;
            }

            id = R.id.iv_send_video_lock;
            ImageView ivSendVideoLock = rootView.findViewById(id);
            if (ivSendVideoLock == null) {
                break missingId;
            }

            id = R.id.iv_sound_call;
            ImageView ivSoundCall = rootView.findViewById(id);
            if (ivSoundCall == null) {
                break missingId;
            }

            id = R.id.iv_topic;
            ImageView ivTopic = rootView.findViewById(id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.keyboard_layout;
            KeyboardLayout keyboardLayout = rootView.findViewById(id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.text_panel;
            LinearLayout textPanel = rootView.findViewById(id);
            if (textPanel == null) {
                break missingId;
            }

            id = R.id.vp_emoji;
            ViewPager vpEmoji = rootView.findViewById(id);
            if (vpEmoji == null) {
                break missingId;
            }

            // The last check. Only when it passes can the constructor below be reached.
            id = R.id.vp_gifts;
            ViewPager vpGifts = rootView.findViewById(id);
            if (vpGifts == null) {
                break missingId;
            }

            // Reached only when all 26 lookups found a view. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ChatInputBinding((LinearLayout) rootView, btnAudio, btnCallVideo,
                    btnCallVoice, btnEmoticon, btnGifts, btnImage, btnKeyboard2, btnSend, btnTopic,
                    btnVideo, emoticonPanel, gifsPanel, input, ivCallSoundLock, ivCallVideo,
                    ivCallVideoLock, ivGifts, ivSendImageLock, ivSendVideoLock, ivSoundCall,
                    ivTopic, ivVoice, keyboardLayout, textPanel, vpEmoji, vpGifts);
        }
        // getResourceName gives the id in package:type/entry form. For example, a missing vp_gifts
        // appears with id/vp_gifts in the message. It throws Resources.NotFoundException if the id
        // is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A broken layout fails here, at bind time, and not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
