/*
 * Builds the chat screen's input bar: a text field with emoji support, a hold-to-record voice
 * button, and buttons for images, video, gifts, quick replies and voice or video calls. Every
 * button click goes to the single onClick handler. Actions are forwarded to the ChatView
 * callbacks, and panel changes go through switchInputMode, which also swaps the window's
 * soft-input mode and records inputMode. The host must call setChatView, setActivity,
 * setFragmentManager and setChatBean before those paths are used, because several of them
 * dereference these fields without checks. The keyboard height is kept in SharedsOtherInfo and is
 * used to size the emoji panel.
 */
package com.pelsalio.moyuapp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.QuickTopicDialog;
import com.pelsalio.moyuapp.dialog.SelectMediaPop;
import com.pelsalio.moyuapp.mvp.chat.view.ChatView;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.message.fragment.EmojiFragment0;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.widget.soundrecord.RecordButton;
import com.pelsalio.moyuapp.widget.soundrecord.VoiceRecordInfo;
import com.vanniktech.emoji.EmojiEditText;
import com.orhanobut.logger.Logger;

/**
 * Implements TextWatcher only to keep the send icon in step with the text. Implements
 * OnClickListener so that every registered button shares one handler, which dispatches on the view
 * id.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {
    private static final String T = "ChatInput";
    private Context context;
    private ImageView voiceButton;
    private RecordButton recordButton;

    private ImageButton keyboardButton;
    private ImageButton emoticonButton;
    private FrameLayout giftsButton;
    private ImageView giftsIcon;
    private ConstraintLayout videoCallButton;
    private ImageView videoCallIcon;
    private ConstraintLayout voiceCallButton;
    private ImageView voiceCallIcon;
    private FrameLayout videoButton;
    private ConstraintLayout imageButtonLayout;
    private FrameLayout topicButton;
    private ImageView topicIcon;
    private EmojiEditText inputEdit;
    private ImageView sendButton;

    private ImageView callSoundLock;
    private ImageView callVideoLock;
    private ImageView sendImageLock;
    private ImageView sendVideoLock;

    /**
     * Filled by applyChatLocks from the chat bean's function list. A field stays null until a bean
     * of the matching type arrives, and the click checks treat null as unlocked.
     */
    private ChatLockBean videoLock;
    private ChatLockBean imageLock;
    private ChatLockBean videoCallLock;
    private ChatLockBean voiceCallLock;

    private LinearLayout textPanel;
    private LinearLayout emoticonPanel;
    private LinearLayout gifsPanel;
    private KeyboardLayout keyboardLayout;
    private ViewPager emojiPager;

    /**
     * Starts as NONE and changes only inside switchInputMode. The voice button reads it to decide
     * whether a tap enters or leaves voice mode.
     */
    private InputMode inputMode = InputMode.NONE;

    /**
     * GFTS is only forwarded to chatView.showGifsView. It never becomes the stored inputMode.
     */
    public enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        GFTS,
        NONE
    }

    private final int maxInputLength = 100;
    /**
     * True when the trimmed text is non-empty. It selects the send icon, so "  " gives false and
     * "hi " gives true.
     */
    private boolean hasText;
    /**
     * Ensures the emoji pager adapter is created only once, lazily, the first time the emoticon
     * panel is opened.
     */
    private boolean emojiInitialized;
    private ChatBean chatBean;
    private ChatView chatView;
    private QuickTextBean quickBean;
    private SelectMediaPop mediaPop;
    private FragmentActivity activity;
    private GiftDialog giftDialog;

    private boolean voiceMode = false;
    /**
     * targetId, chatUserId and nickName are read each time the gift dialog is shown. Later setter
     * calls therefore affect the next show. nickName stays null until a chat bean supplies a
     * non-empty nick name.
     */
    private String targetId = "";
    private int chatUserId = 0;
    private String nickName;
    private FragmentManager fragmentManager;


    /**
     * This is the XML-inflation constructor. The chat_input layout is inflated into this view
     * before initViews looks up its children, so that layout must contain every id used there.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    /**
     * Runtime permission checks apply from API 23 (M). Below that, the request methods return true
     * at once.
     */
    private boolean isRuntimePermissionNeeded() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns true only when the permission is already held, or on pre-M devices. Otherwise it
     * starts a request with code 100 and returns false, so the caller's action does not run until
     * the user taps again after granting.
     */
    public boolean requestAudio(Activity activity) {
        if (isRuntimePermissionNeeded() && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the same pattern as requestAudio. All three requests share code 100, so a permission
     * result cannot be told apart by its request code.
     */
    public boolean requestCamera(Activity activity) {
        if (isRuntimePermissionNeeded() && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            return false;
        } else {
            return true;
        }
    }

    public boolean requestStorage(Activity activity) {
        if (isRuntimePermissionNeeded() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resolves fileName under the external storage root when that storage is mounted, and
     * otherwise under the app's cache directory. For example, "a.amr" becomes "<root>/a.amr".
     */
    private String getStoragePath(Context context, String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return Environment.getExternalStorageDirectory() + "/" + fileName;
        else
            return context.getCacheDir() + "/" + fileName;
    }

    /**
     * The flag is set first so that the delayed and direct callers in switchInputMode cannot build
     * the adapter twice. getContext() is cast to FragmentActivity, so the view must be hosted in
     * one.
     */
    private void initEmojiPager() {
        emojiInitialized = true;
        FragmentActivity activity = (FragmentActivity) getContext();
        // The adapter has a single page holding an EmojiFragment0 bound to inputEdit, so tapping
        // an emoji edits the text field. The page-change listener below reacts to nothing.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                EmojiFragment0 fragment = new EmojiFragment0();
                fragment.setEditText(inputEdit);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        emojiPager.setAdapter(adapter);
        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Looks up every child view and attaches listeners. It runs once, from the constructor, before
     * any setter, so the listeners must tolerate fields such as chatView still being null until
     * the host sets them.
     */
    private void initViews() {
        recordButton = findViewById(R.id.btnAudio);
        recordButton.setUseMP3(false);
        // A finished recording is wrapped with the current time and forwarded to
        // chatView.sendVoice as a path and duration. If chatView is not set yet, the recording is
        // dropped without notice.
        recordButton.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                VoiceRecordInfo record = new VoiceRecordInfo(audioPath, time, System.currentTimeMillis());
                if (chatView != null) {
                    Logger.d("onFinishedRecord", audioPath + ">>>" + time);
                    chatView.sendVoice(record.getPath(), record.getDuration());
                }
            }
        });

        videoButton = findViewById(R.id.btn_video);
        voiceButton = findViewById(R.id.iv_voice);
        giftsButton = (FrameLayout) findViewById(R.id.btn_gifts);
        giftsIcon = findViewById(R.id.iv_gifts);
        voiceCallButton = findViewById(R.id.btn_call_voice);
        voiceCallIcon = findViewById(R.id.iv_sound_call);
        videoCallButton = findViewById(R.id.btn_call_video);
        videoCallIcon = findViewById(R.id.iv_call_video);
        topicButton = findViewById(R.id.btn_topic);
        topicIcon = findViewById(R.id.iv_topic);
        keyboardLayout = findViewById(R.id.keyboard_layout);
        textPanel = findViewById(R.id.text_panel);

        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);


        // The gift, call and topic listeners sit on the inner icons, so onClick sees the icon ids
        // (iv_gifts, iv_sound_call, iv_call_video, iv_topic). Video and image use their containers
        // (btn_video, btn_image).
        giftsIcon.setOnClickListener(this);
        videoCallIcon.setOnClickListener(this);
        voiceCallIcon.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        topicIcon.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        emoticonButton = (ImageButton) findViewById(R.id.btnEmoticon);
        emoticonButton.setOnClickListener(this);
        emojiPager = findViewById(R.id.vp_emoji);
        keyboardButton = (ImageButton) findViewById(R.id.btn_keyboard2);
        keyboardButton.setOnClickListener(this);

        imageButtonLayout = findViewById(R.id.btn_image);
        sendVideoLock = findViewById(R.id.iv_send_video_lock);
        sendImageLock = findViewById(R.id.iv_send_image_lock);
        callSoundLock = findViewById(R.id.iv_call_sound_lock);
        callVideoLock = findViewById(R.id.iv_call_video_lock);


        inputEdit = findViewById(R.id.input);
        // The emoji glyph size is 20dp, converted to pixels for the field.
        inputEdit.setEmojiSize(PUtil.dip2px(20.0F));
        inputEdit.addTextChangedListener(this);
        // Gaining focus switches to TEXT mode. The click listener below covers taps on a field
        // that already has focus, where no focus change fires.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchInputMode(InputMode.TEXT);
                }
            }
        });
        inputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchInputMode(InputMode.TEXT);
            }
        });
        // Sends when the IME reports the SEND action or an ENTER key event arrives. Any other
        // action returns false, so default editor handling still applies. chatView must be set
        // before this runs.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId != EditorInfo.IME_ACTION_SEND) && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
                    return false;
                chatView.sendText();
                return true;
            }
        });
        // The initial value counts any existing characters, including spaces. onTextChanged later
        // uses trimmed text instead.
        hasText = inputEdit.getText().length() != 0;


        emoticonPanel = findViewById(R.id.emoticonPanel);
        gifsPanel = findViewById(R.id.gifsPanel);

        // The emoticon panel takes the stored keyboard height, so swapping the keyboard for the
        // panel keeps the input bar at the same height.
        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(params);


        // Only the keyboard opening is handled here. It notifies chatView, records a changed
        // height, and re-focuses the field 250 ms later; a keyboard close does nothing.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int keyHeight) {
                if (active) {
                    chatView.showKeyboard();
                    // A height of 0 is ignored. For example, with 700 stored and 820 reported, 820
                    // is saved and the panel is resized to 820 px; a report equal to the stored
                    // value causes no layout change.
                    if (keyHeight != 0 && keyHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                        SharedsOtherInfo.getInstance().setKeyboardHeight(keyHeight);
                        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
                        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        emoticonPanel.setLayoutParams(params);
                    }
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (inputEdit != null) {
                                inputEdit.requestFocus();
                            }
                        }
                    }, 250);
                }
            }
        });
        imageButtonLayout.setOnClickListener(this);

    }

    // Stores the lock state of each chat function and updates its lock icon and button visibility
    private void applyChatLocks() {
        // A null bean or list leaves the earlier lock fields and visibilities unchanged. In each
        // entry, locked == 1 shows the lock icon and show == 1 shows the button, and any other
        // value hides them. Entries with an unknown or empty type are skipped, and a later entry
        // of the same type overwrites an earlier one.
        if (chatBean == null || chatBean.getFunctions() == null) {
            return;
        }
        for (ChatLockBean bean : chatBean.getFunctions()) {
            if (bean == null || TextUtils.isEmpty(bean.getType())) {
                continue;
            }
            switch (bean.getType()) {
                case "video":
                    videoLock = bean;
                    if (sendVideoLock != null) {
                        sendVideoLock.setVisibility(bean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (videoButton != null) {
                        videoButton.setVisibility(bean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                case "image":
                    imageLock = bean;
                    if (sendImageLock != null) {
                        sendImageLock.setVisibility(bean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (imageButtonLayout != null) {
                        imageButtonLayout.setVisibility(bean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                case "voice_call":
                    voiceCallLock = bean;
                    if (callSoundLock != null) {
                        callSoundLock.setVisibility(bean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (voiceCallButton != null) {
                        voiceCallButton.setVisibility(bean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                case "video_call":
                    videoCallLock = bean;
                    if (callVideoLock != null) {
                        callVideoLock.setVisibility(bean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (videoCallButton != null) {
                        videoCallButton.setVisibility(bean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the highlighted send icon while hasText is true and the plain one otherwise.
     */
    private void updateSendIcon() {
        if (hasText) {
            sendButton.setImageResource(R.mipmap.send_comment_pass);
        } else {
            sendButton.setImageResource(R.mipmap.send_comment);
        }
    }

    private void initEmojiPanel() {
        initEmojiPager();
    }

    /**
     * The popup is built on first use and reused afterwards. It is not click-through and uses a
     * scale-and-fade animation. Choice index 0 sends an image and any other index sends a video
     * through chatView.
     */
    private void showSelectMediaPop() {
        if (mediaPop == null) {
            mediaPop = (SelectMediaPop) new XPopup.Builder(getContext()).isClickThrough(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new SelectMediaPop(context, new SelectMediaPop.OnMediaSelectListener() {
                @Override
                public void onClick(int index) {
                    if (index == 0) {
                        chatView.sendImage();
                    } else {
                        chatView.sendVideo();
                    }

                }
            }));
        }
        mediaPop.show();
    }

    /**
     * With no quick-reply data, a toast is shown. With data but no fragmentManager set, nothing
     * happens.
     */
    private void showQuickReply() {
        if (quickBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
        } else {
            if (fragmentManager != null) {
                QuickTopicDialog.getInstance(quickBean).show(fragmentManager);
            }
        }
    }

    /**
     * Repeats the gift-icon branch of onClick and is throttled by AppUtil.noFastClick2. The dialog
     * is created once with the field activity (from setActivity), and a later call shows it again
     * only if it is not already showing.
     */
    public void showGIftsPop() {
        UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
        if (AppUtil.noFastClick2()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog(activity);
                giftDialog.showDialog(targetId, chatUserId, nickName);
            } else {
                if (!giftDialog.isShowing()) {
                    giftDialog.showDialog(targetId, chatUserId, nickName);
                }
            }
        }
    }

    /**
     * A locked image function opens HeartNoteDialog with code 2 and its lock bean. Otherwise the
     * image/video picker opens.
     */
    public void showSendMedioPop() {
        UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
        if (imageLock != null && imageLock.getLocked() == 1) {
            new HeartNoteDialog(context, 2, imageLock).show();
        } else {
            showSelectMediaPop();
        }
    }

    /**
     * Each mode branch sets panel and button visibility and the window's soft-input mode.
     * ADJUST_NOTHING is used while the keyboard is swapped for an in-layout panel, and
     * ADJUST_RESIZE when only the keyboard remains. The keyboard state picks the branch, and a
     * repeat of the current mode toggles back out.
     */
    private void switchInputMode(InputMode newMode) {
        switch (newMode) {
            // Forwards the request only. Panels and inputMode stay as they are.
            case GFTS:
                chatView.showGifsView();
                break;
            case VOICE:
                Logger.d(keyboardLayout.isKeyboardActive() + ">>>" + newMode + "inputMode");
                gifsPanel.setVisibility(GONE);
                // With the keyboard open, voice mode hides the keyboard, shows the record button,
                // and turns the voice icon into a keyboard icon.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                    voiceButton.setImageResource(R.mipmap.iv_keybord);
                    recordButton.setVisibility(VISIBLE);
                    inputMode = InputMode.VOICE;
                } else if (newMode == inputMode) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                    // A repeat VOICE request with the keyboard closed goes back to text. The
                    // keyboard is asked for now, the controls are restored after 250 ms, and
                    // inputMode becomes TEXT at once, before the delayed step runs.
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textPanel.setVisibility(VISIBLE);
                            voiceButton.setImageResource(R.mipmap.chat_voice);
                            recordButton.setVisibility(GONE);
                            emoticonPanel.setVisibility(GONE);
                            keyboardButton.setVisibility(GONE);
                            voiceButton.setVisibility(VISIBLE);
                            emoticonButton.setVisibility(VISIBLE);
                            ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    }, 250);
                    inputMode = InputMode.TEXT;
                } else {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    // From another mode with the keyboard closed, voice mode is entered directly
                    // and chatView.showKeyboard is still notified.
                    emoticonPanel.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    voiceButton.setVisibility(VISIBLE);
                    emoticonButton.setVisibility(VISIBLE);
                    voiceButton.setImageResource(R.mipmap.iv_keybord);
                    recordButton.setVisibility(VISIBLE);
                    textPanel.setVisibility(VISIBLE);
                    inputMode = InputMode.VOICE;
                    chatView.showKeyboard();
                }
                break;
            case EMOTICON:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    //键盘打开时点击表情
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                    recordButton.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.chat_voice);
                    emoticonButton.setVisibility(GONE);
                    keyboardButton.setVisibility(VISIBLE);
                    emoticonPanel.setVisibility(VISIBLE);
                    // The pager is built 100 ms later, after the panel becomes visible, and only
                    // if it was never built. The keyboard button is hidden and then shown, so it
                    // ends visible.
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!emojiInitialized) {
                                initEmojiPanel();
                            }
                        }
                    }, 100);
                    inputMode = InputMode.EMOTICON;
                } else if (newMode == inputMode) {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // A repeat EMOTICON request with the keyboard closed hides the panel and
                    // resets to NONE under ADJUST_RESIZE.
                    recordButton.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.chat_voice);
                    emoticonPanel.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    inputMode = InputMode.NONE;
                } else {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    // With the keyboard closed, the emoji panel opens at once and the pager is
                    // built immediately if it is missing.
                    recordButton.setVisibility(GONE);
                    voiceButton.setImageResource(R.mipmap.chat_voice);
                    emoticonButton.setVisibility(GONE);
                    keyboardButton.setVisibility(VISIBLE);
                    emoticonPanel.setVisibility(VISIBLE);
                    if (!emojiInitialized) {
                        initEmojiPanel();
                    }
                    chatView.showKeyboard();
                    inputMode = InputMode.EMOTICON;
                }
                break;
            case TEXT:
                gifsPanel.setVisibility(GONE);
                // Only the gifs panel is hidden immediately. The other controls and ADJUST_RESIZE
                // follow 250 ms later, while getInputMode already reports TEXT.
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voiceButton.setImageResource(R.mipmap.chat_voice);
                        emoticonPanel.setVisibility(GONE);
                        recordButton.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        voiceButton.setVisibility(VISIBLE);
                        emoticonButton.setVisibility(VISIBLE);
                        ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
                inputMode = InputMode.TEXT;
                break;
            case NONE:
                gifsPanel.setVisibility(GONE);
                // The keyboard is hidden only if it is open. Both paths then collapse the voice
                // and emoji controls and show the plain text row.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                } else {
                    ((Activity) (keyboardLayout.getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                recordButton.setVisibility(GONE);
                voiceButton.setImageResource(R.mipmap.chat_voice);
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                emoticonButton.setVisibility(VISIBLE);
                voiceButton.setVisibility(VISIBLE);
                inputMode = InputMode.NONE;
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Trims before testing. "   " disables the highlighted send icon and "ok" enables it.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        hasText = charSequence != null && charSequence.toString().trim().length() > 0;
        updateSendIcon();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public InputMode getInputMode() {
        return inputMode;
    }

    public Editable getText() {
        return inputEdit.getText();
    }


    /**
     * Delegates to the keyboard layout's own detection rather than to inputMode.
     */
    public boolean isKeyboardActive() {
        return keyboardLayout.isKeyboardActive();
    }


    @Override
    public void onClick(View view) {
        // This local activity shadows the activity field. The gift branch reads this.activity
        // explicitly, and the voice branch uses the local one.
        Activity activity = (Activity) getContext();
        switch (view.getId()) {
            case R.id.btn_image:
                UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
                // Follows the same lock check as showSendMedioPop: a locked image opens
                // HeartNoteDialog with code 2, and otherwise the picker opens.
                if (imageLock != null && imageLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 2, imageLock).show();
                } else {
                    showSelectMediaPop();
                }
                break;

            case R.id.iv_topic:
                // Continues only when ClickUtils.isFastClick returns true. Otherwise the click is
                // dropped before the analytics event.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showQuickReply();
                break;
            case R.id.iv_gifts:
                UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
                if (AppUtil.noFastClick2()) {
                    if (giftDialog == null) {
                        giftDialog = new GiftDialog(this.activity);
                        giftDialog.showDialog(targetId, chatUserId, nickName);
                    } else {
                        if (!giftDialog.isShowing()) {
                            giftDialog.showDialog(targetId, chatUserId, nickName);
                        }
                    }
                }
                break;
            case R.id.iv_sound_call:
                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                // Calls need the chat bean. Before it loads, a loading toast is shown. The lock is
                // checked first (HeartNoteDialog code 0), and only an unlocked function with
                // can_call == 1 starts the voice chat.
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 0, voiceCallLock).show();
                } else {
                    if (chatBean.getCan_call() == 1) {
                        chatView.startVoiceChat();
                    } else {
                        ToastUtil.showToast("当前用户没有拨打权限哦");
                    }
                }
                break;
            case R.id.iv_call_video:
                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                // Mirrors the voice-call branch, using the video-call lock (HeartNoteDialog code
                // 1) and can_video.
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (videoCallLock != null && videoCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 1, videoCallLock).show();
                } else {
                    if (chatBean.getCan_video() == 1) {
                        chatView.startVideoChat();
                    } else {
                        ToastUtil.showToast("当前用户没有拨打权限哦");
                    }
                }
                break;
            case R.id.btn_video:
                UmEvent.onEventObject("msg_video", "消息详情-发视频", "发视频");
                // A locked video function opens HeartNoteDialog with code 3. When unlocked, the
                // send goes straight to chatView.sendVideo without the picker.
                if (videoLock != null && videoLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 3, videoLock).show();
                } else {
                    chatView.sendVideo();
                }
                break;
            case R.id.btn_keyboard2:
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                switchInputMode(InputMode.TEXT);
                break;
            case R.id.btnEmoticon:
                switchInputMode(InputMode.EMOTICON);
                break;
            case R.id.btn_send:
                // Sending is left to chatView whether or not hasText is set.
                chatView.sendText();
                break;
            case R.id.iv_voice:
                UmEvent.onEventObject("msg_voice", "消息详情-发语音", "发语音");
                // voiceMode follows the current inputMode. Storage is requested only once
                // audio has been granted, because of the short-circuit &&.
                voiceMode = inputMode != InputMode.VOICE;
                if (activity != null && requestAudio(activity) && requestStorage(activity)) {
                    // With inputMode TEXT, voiceMode is true and VOICE is entered. With inputMode
                    // VOICE, voiceMode is false and TEXT is restored.
                    if (voiceMode) {
                        switchInputMode(InputMode.VOICE);
                    } else {
                        switchInputMode(InputMode.TEXT);
                    }
                }
                break;
        }
    }

    /**
     * This activity is used to create the gift dialog, so it must be set before the first gift
     * tap.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setTarID(String tarID) {
        this.targetId = tarID;
    }

    public void setchatUserID(int chatUserID) {
        this.chatUserId = chatUserID;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Runs the same transitions as the buttons. Passing the current mode can therefore toggle it,
     * for example EMOTICON to NONE when the keyboard is closed.
     */
    public void setInputMode(InputMode inputMode) {
        switchInputMode(inputMode);
    }

    /**
     * Most actions call chatView without a null check. Only the record callback checks it, so the
     * view must be set before the user interacts.
     */
    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setQuickBean(QuickTextBean quickBean) {
        this.quickBean = quickBean;
    }

    /**
     * Setting text fires onTextChanged, so the send icon updates to match.
     */
    public void setText(String text) {
        this.inputEdit.setText(text);
    }

    /**
     * Applies the function locks right away. A bean without a nick name keeps the earlier
     * nickName, and a null bean leaves the earlier lock state in place.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        applyChatLocks();
        if (chatBean != null && chatBean.getUser_info() != null && !TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
            nickName = chatBean.getUser_info().getNick_name();
        }
    }
}
