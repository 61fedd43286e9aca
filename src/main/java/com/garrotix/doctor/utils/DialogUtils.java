/*
 * Builds and shows the app's dialogs, one static method per kind. Each method creates a new
 * DialogBuilder and sets its layout, style, gravity and cancel flags. Some also attach a
 * DialogLifeListener whose setClick wires views in the inflated content. All but showLoadingDialog
 * then wrap the builder in a DialogWrapper and pass it to the DialogShowManager singleton;
 * showLoadingDialog instead returns the created dialog to its caller. Results go back through
 * callback interfaces, some declared here, which are fired from click handlers before the dialog
 * is dismissed. No state is kept between calls; the DialogShowManager instance is the only object
 * they share.
 */
package com.garrotix.doctor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.DialogSingleAdapter;
import com.garrotix.doctor.adapter.FieldDialogAdapter;
import com.garrotix.doctor.adapter.MedicListAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.CaptchaBean;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.business.chat.page.ChatActivity;
import com.garrotix.doctor.custom.dialog.AbsDialog;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.custom.dialog.DialogBuilder;
import com.garrotix.doctor.custom.dialog.DialogController;
import com.garrotix.doctor.custom.dialog.dialogManager.DialogShowManager;
import com.garrotix.doctor.custom.dialog.dialogManager.DialogWrapper;

import java.util.List;
import java.util.Locale;

/**
 * The class holds only static methods, and every call builds its own DialogBuilder, so two dialogs
 * opened one after the other share no views or listeners.
 */
public class DialogUtils {

    /**
     * Receives the captcha id from the CaptchaBean together with the typed text. It is called only
     * after a non-empty entry is confirmed.
     */
    public interface CaptchaDialogListener{
        void onSuccess(String id,String text);
    }

    /**
     * Shows a bottom dialog with a Base64-encoded captcha image and an input field. Cancel only
     * dismisses; confirm checks the entry, releases the bitmap and reports the answer. The
     * fragment manager is taken from the activity itself. listener may be null, and then
     * confirming only closes the dialog.
     */
    public static void showCaptchaDialog(AppCompatActivity activity, CaptchaBean info, CaptchaDialogListener listener){
        DialogBuilder dialogBuilder = new DialogBuilder(activity, activity.getSupportFragmentManager())
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_captcha)
                .setStyle(R.style.dialog_null)
                .setGravity(Gravity.BOTTOM)
                .setTitle(WordUtil.getString(R.string.captcha))
                .setCustomClick(true)
                .setBackgroundAlpha(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The image, the field and the decoded bitmap are local to this setClick
                        // call, and the confirm handler below captures them. The bitmap is
                        // therefore decoded once per dialog and freed by that same dialog.
                        ImageView imageView = contentView.findViewById(R.id.img);
                        EditText editText = contentView.findViewById(R.id.edit_content);
                        // info.getImg() must be valid Base64 text, because Base64.decode throws
                        // IllegalArgumentException on bad input. The decoded bytes are treated as
                        // an encoded image file.
                        byte[] decode = Base64.decode(info.getImg(), Base64.DEFAULT);
                        // BitmapFactory returns null when the bytes are not a decodable image. The
                        // view is filled only when decoding succeeded; otherwise the dialog still
                        // opens with an empty picture.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        if (bitmap != null){
                            imageView.setImageBitmap(bitmap);
                        }
                        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty field shows a toast and leaves the dialog open, so
                                // onSuccess never receives an empty string.
                                if (TextUtils.isEmpty(editText.getText())){
                                    ToastUtil.show(WordUtil.getString(R.string.please_input_captcha));
                                    return;
                                }
                                String text = editText.getText().toString();
                                // The drawable is cleared before recycle, so the ImageView never
                                // tries to draw a recycled bitmap while the dialog is still on
                                // screen.
                                if (bitmap != null){
                                    imageView.setImageDrawable(null);
                                    bitmap.recycle();
                                }
                                // The id sent back is the UUID from the same CaptchaBean whose
                                // image was shown, which pairs the answer with its challenge.
                                if (listener != null){
                                    listener.onSuccess(info.getUuid(),text);
                                }
                                // Dismiss comes after the callback, so the listener runs while the
                                // dialog still exists.
                                dialog.dismiss();
                            }
                        });
                    }
                });

        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Delivers the submitted report text. The value is "" rather than null when the field was left
     * empty.
     */
    public interface DialogInputListener{
        void onInputText(String text);
    }


    /**
     * context must be a ChatActivity: the builder's fragment manager comes from that cast, which
     * throws ClassCastException for any other context. listener must be non-null, because submit
     * calls it without a check. The close button dismisses without calling the listener.
     */
    public static void showReportDialog(String title,Context context,FragmentManager fragmentManager, DialogInputListener listener){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((ChatActivity)context).getSupportFragmentManager())
                .setTitle(title)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_remark)
                .setStyle(R.style.dialog_null)
                .setGravity(Gravity.BOTTOM)
                .setCustomClick(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // All three views are looked up in this dialog's own content, and the
                        // watcher and submit handler below capture them.
                        EditText editText = contentView.findViewById(R.id.edit_content);
                        TextView textCount = contentView.findViewById(R.id.text_count);
                        TextView btnSubmit = contentView.findViewById(R.id.btn_submit);
                        editText.setHint(WordUtil.getString(R.string.please_input_report_content));
                        // Keeps the counter label in step with the text. Only afterTextChanged
                        // does work, rewriting "n/50" from the current length after each edit.
                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // For example, typing "pain" makes the label read "4/50", and an
                                // empty field gives "0/50". Here 50 is only the label's
                                // denominator; this method sets no length limit.
                                textCount.setText(String.format(Locale.getDefault(),"%d/50",TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length()));
                            }
                        };

                        editText.addTextChangedListener(textWatcher);
                        // The counter is also set once now, because the watcher fires only on
                        // later edits. Without this, the label would show its layout text until
                        // the first keystroke.
                        textCount.setText(String.format(Locale.getDefault(),"%d/50",TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length()));
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keyboard is closed and the watcher removed before the
                                // listener runs and the dialog is dismissed. This stops counter
                                // updates against a view that is closing.
                                KeyboardUtil.closeKeyboard(editText,context);
                                editText.removeTextChangedListener(textWatcher);
                                listener.onInputText(TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString());
                                dialog.dismiss();
                            }
                        });
                    }
                });

        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Shows a prompt with the verify_doc title and the verify_doc_info content, using the caller's
     * fragment manager. The verify button calls confirmClick and the close button calls
     * cancelClick, each followed by dismiss. dialogInterface must be non-null. Both handlers run
     * the callback first, so the caller acts before the dialog goes away.
     */
    public static void showVerifyDocDialog(Context context, FragmentManager fragmentManager, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setTitle(WordUtil.getString(R.string.verify_doc))
                .setContent(WordUtil.getString(R.string.verify_doc_info))
                .setLayoutId(R.layout.dialog_verify)
                .setStyle(R.style.dialog_null)
                .setCustomClick(true)
                .setBackgroundAlpha(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        contentView.findViewById(R.id.btn_verify).setOnClickListener(view -> {
                            dialogInterface.confirmClick();
                            dialog.dismiss();
                        });
                        contentView.findViewById(R.id.btn_close).setOnClickListener(view -> {
                            dialogInterface.cancelClick();
                            dialog.dismiss();
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Uses the same layout and button wiring as showVerifyDocDialog, but sets no title and shows
     * the verify_first string as content.
     */
    public static void showVerifyDialog(Context context, FragmentManager fragmentManager, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_verify)
                .setStyle(R.style.dialog_null)
                .setCustomClick(true)
                .setContent(WordUtil.getString(R.string.verify_first))
                .setBackgroundAlpha(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        contentView.findViewById(R.id.btn_verify).setOnClickListener(view -> {
                            dialogInterface.confirmClick();
                            dialog.dismiss();
                        });
                        contentView.findViewById(R.id.btn_close).setOnClickListener(view -> {
                            dialogInterface.cancelClick();
                            dialog.dismiss();
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Shows the image at path in a centred full-screen dialog. context must be an
     * AppCompatActivity, because the fragment manager is taken from that cast.
     */
    public static void showPictureCenter(Context context, String path){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((AppCompatActivity) context).getSupportFragmentManager())
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_picture)
                .setStyle(R.style.dialog_null)
                .setGravity(Gravity.CENTER)
                .setCustomClick(true)
                .setCustomWindow(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {
                        // Sizes the window to MATCH_PARENT in width and height with centre
                        // gravity, so the picture dialog covers the whole screen rather than a box
                        // of the style's size.
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(layoutParams);
                        window.setGravity(Gravity.CENTER);
                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        ImageView imageView = contentView.findViewById(R.id.image);
                        // ImgLoader loads path into the view. Only the image view gets a click
                        // listener here, so tapping the picture closes the dialog; back and
                        // outside touch also cancel it.
                        ImgLoader.display(path,imageView);
                        View parent = contentView.findViewById(R.id.parent);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Shows a bottom list picker for FieldItemBean items with DialogSingleAdapter and a fixed
     * title. context must be a BaseActivity. A tap reports the item through onSelect at once, and
     * the dialog closes 200 ms later. dialogInterface is also passed to setClickInterface.
     */
    public static void showSelectDialog(Context context, List<FieldItemBean> list, SelectSingleDialogInterface<FieldItemBean> dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((BaseActivity)context).getSupportFragmentManager())
                .setTitle("请选择项目")
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_select_ex)
                .setStyle(R.style.dialog_null)
                .setRadius(6)
                .setWidthRate(0.9f)
                .setClickInterface(dialogInterface)
                .setGravity(Gravity.BOTTOM)
                .setCustomClick(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        DialogSingleAdapter singleAdapter = new DialogSingleAdapter(context);
                        singleAdapter.setList(list);
                        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
                        // A vertical, non-reversed LinearLayoutManager lists the items top to
                        // bottom in the order of list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        recyclerView.setAdapter(singleAdapter);
                        singleAdapter.setSelectInterface(new AdapterClickListener<FieldItemBean>() {
                            @Override
                            public void itemClick(FieldItemBean itemBean, int position) {
                                dialogInterface.onSelect(itemBean);
                                // Dismiss is posted on the content view with a 200 ms delay, so
                                // onSelect runs first and the list stays visible briefly after the
                                // tap. A second tap within those 200 ms calls onSelect again,
                                // because the listener stays attached until dismissal.
                                contentView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                },200);
                            }
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }


    /**
     * Shows a centred prompt on the shared dialog_resend_pre layout, with the hint title and the
     * confirm_end_chat_or_not content. No life listener is attached, so this method wires no
     * buttons itself and passes dialogInterface to the builder through setClickInterface.
     */
    public static void showEndChatDialog(Context context,FragmentManager fragmentManager,BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setContent(WordUtil.getString(R.string.confirm_end_chat_or_not))
                .setLayoutId(R.layout.dialog_resend_pre)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setClickInterface(dialogInterface)
                .setBackgroundAlpha(true);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }

    /**
     * Uses the same layout, style and callbacks as showEndChatDialog and differs only in its
     * content string, dialog_resend_ill_result.
     */
    public static void showReSendIllResultDialog(Context context, FragmentManager fragmentManager, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setContent(WordUtil.getString(R.string.dialog_resend_ill_result))
                .setLayoutId(R.layout.dialog_resend_pre)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setClickInterface(dialogInterface)
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setBackgroundAlpha(true);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }

    /**
     * Uses the same dialog_resend_pre layout and style but sets neither title nor content, so only
     * what the layout itself holds is shown.
     */
    public static void showReSendPreDialog(Context context, FragmentManager fragmentManager, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_resend_pre)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setClickInterface(dialogInterface)
                .setBackgroundAlpha(true);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }

    /**
     * Shows a centred notice from dialog_chat_time_down with no click interface or life listener.
     * This method gives the caller no callback for how the notice closes; back and outside touch
     * are both enabled.
     */
    public static void showTimeDownDialog(Context context,FragmentManager fragmentManager){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_chat_time_down)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setBackgroundAlpha(true);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }


    /**
     * Shows a centred preview. The StoreMedicBean list fills a MedicListAdapter and signPic is
     * loaded into the signature image view. The close button dismisses, and dialogInterface is
     * also passed to setClickInterface.
     */
    public static void showPreDialog(Context context, FragmentManager fragmentManager, List<StoreMedicBean> list, String signPic, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_medic_pre)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setBackgroundAlpha(true)
                .setCustomClick(true)
                .setClickInterface(dialogInterface)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
                        ImageView ivDocSign = contentView.findViewById(R.id.iv_doc_sign);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        MedicListAdapter adapter = new MedicListAdapter(context);
                        recyclerView.setAdapter(adapter);
                        adapter.setList(list);
                        // ImgLoader receives signPic as given, with no empty check in this method.
                        ImgLoader.display(signPic,ivDocSign);
                        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }

    /**
     * Shows a centred hint with both cancel and outside-touch cancelling turned off, so back
     * presses and outside taps do not close it. context must be an AppCompatActivity. The user has
     * to leave through the dialog's own controls.
     */
    public static void showFloatWindowDialog(Context context, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((AppCompatActivity)context).getSupportFragmentManager())
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setCancelOnTouchOutside(false)
                .setCancel(false)
                .setLayoutId(R.layout.dialog_float_window_hint)
                .setStyle(R.style.dialog_null_center)
                .setContent(WordUtil.getString(R.string.dialog_float_hint))
                .setGravity(Gravity.CENTER)
                .setBackgroundAlpha(true)
                .setClickInterface(dialogInterface);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Shows a centred dialog_address_hint with the hint title and no content text. Back and
     * outside touch close it. context must be an AppCompatActivity.
     */
    public static void showAddressHint(Context context, BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((AppCompatActivity)context).getSupportFragmentManager())
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_address_hint)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setBackgroundAlpha(true)
                .setClickInterface(dialogInterface);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }

    /**
     * Shows a centred dialog that places the caller's pre, suggest and desc strings in the result,
     * suggestion and description text views. context must be an AppCompatActivity.
     */
    public static void showConfirmDesc(Context context, String pre,String suggest,String desc,BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((AppCompatActivity)context).getSupportFragmentManager())
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_desc_hint)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setCustomClick(true)
                .setClickInterface(dialogInterface)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        // This setClick only fills text and attaches no click listeners itself.
                        // The three views receive the strings in the order of the parameters.
                        TextView tvResult = contentView.findViewById(R.id.text_result);
                        TextView tvSuggest = contentView.findViewById(R.id.text_suggest);
                        TextView tvDesc = contentView.findViewById(R.id.text_desc);

                        tvResult.setText(pre);
                        tvSuggest.setText(suggest);
                        tvDesc.setText(desc);
                    }
                });

        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }


    /**
     * Shows a centred hint with the set_doc_service_first content and the hint title, using the
     * caller's fragment manager. dialogInterface is passed to setClickInterface.
     */
    public static void showDocServiceSettingDialog(Context context,FragmentManager fragmentManager,BaseDialogInterface dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setTitle(WordUtil.getString(R.string.dialog_hint))
                .setContent(WordUtil.getString(R.string.set_doc_service_first))
                .setLayoutId(R.layout.dialog_doc_service_hint)
                .setStyle(R.style.dialog_null_center)
                .setGravity(Gravity.CENTER)
                .setClickInterface(dialogInterface)
                .setBackgroundAlpha(true);
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }

    /**
     * Builds a centred loading dialog and returns the AbsDialog from create() instead of queueing
     * it with DialogShowManager, so the caller keeps the reference. cancelable sets back-press and
     * outside-touch cancelling together; false blocks both.
     */
    public static AbsDialog showLoadingDialog(Context context,FragmentManager fragmentManager,String content,boolean cancelable){
        DialogBuilder dialogBuilder = new DialogBuilder(context,fragmentManager)
                .setLayoutId(R.layout.dialog_loading)
                .setContent(content)
                .setCancel(cancelable)
                .setCancelOnTouchOutside(cancelable)
                .setStyle(R.style.dialog_null_alpha)
                .setBackgroundAlpha(true)
                .setCustomWindow(true)
                .setGravity(Gravity.CENTER)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {
                        // Sets the window to WRAP_CONTENT in both directions, so it is only as
                        // large as the loading content.
                        WindowManager.LayoutParams wl = window.getAttributes();
                        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(wl);
                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {

                    }
                });

        return dialogBuilder.create();
    }


    /**
     * Shows a bottom single-choice picker on the shared dialog_select layout with the caller's
     * title. context must be a BaseActivity. Tapping an item calls onSelect, and the dialog
     * dismisses 200 ms later, as in showSelectDialog.
     */
    public static void showSelectSingleDialog(Context context, String title, List<FieldItemBean> list, boolean needClean, SelectSingleDialogInterface<FieldItemBean> dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((BaseActivity)context).getSupportFragmentManager())
                .setTitle(title)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_select)
                .setStyle(R.style.dialog_null)
                .setRadius(6)
                .setWidthRate(0.9f)
                .setClickInterface(dialogInterface)
                .setGravity(Gravity.BOTTOM)
                .setCustomClick(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        // The confirm button is hidden because an item tap already commits the
                        // choice. The cancel button gets new text and is shown only when needClean
                        // is true.
                        contentView.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
                        ((TextView)(contentView.findViewById(R.id.btn_cancel))).setText("清空");

                        if (needClean){
                            ((TextView)(contentView.findViewById(R.id.btn_cancel))).setVisibility(View.VISIBLE);
                        }else {
                            ((TextView)(contentView.findViewById(R.id.btn_cancel))).setVisibility(View.GONE);
                        }
                        // TYPE_SINGLE is the adapter mode for this picker; showSelectMoreDialog
                        // builds the same adapter with TYPE_MORE.
                        FieldDialogAdapter fieldDialogAdapter = new FieldDialogAdapter(context, FieldDialogAdapter.TYPE_SINGLE);
                        fieldDialogAdapter.setList(list);
                        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        recyclerView.setAdapter(fieldDialogAdapter);
                        fieldDialogAdapter.setAdapterClickListener(new AdapterClickListener<FieldItemBean>() {
                            @Override
                            public void itemClick(FieldItemBean itemBean, int position) {
                                dialogInterface.onSelect(itemBean);
                                // As in showSelectDialog, onSelect runs before the delayed
                                // dismiss, and a repeat tap within the 200 ms reports again.
                                contentView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                },200);
                            }
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);
    }


    /**
     * Selection callback for single-choice pickers. It extends BaseDialogInterface, so the same
     * object can also be passed to setClickInterface.
     */
    public interface SelectSingleDialogInterface<T> extends BaseDialogInterface {
        void onSelect(T t);
    }

    /**
     * Shows a bottom multi-choice picker on the same dialog_select layout, with a
     * FieldDialogAdapter in TYPE_MORE mode given maxCount. Item taps report nothing here; only the
     * confirm button reports, sending the chosen items through onSelect, and the dialog closes 200
     * ms later.
     */
    public static void showSelectMoreDialog(Context context, String title, List<FieldItemBean> list,int maxCount,SelectMoreDialogInterface<FieldItemBean> dialogInterface){
        DialogBuilder dialogBuilder = new DialogBuilder(context, ((BaseActivity)context).getSupportFragmentManager())
                .setTitle(title)
                .setCancelOnTouchOutside(true)
                .setCancel(true)
                .setLayoutId(R.layout.dialog_select)
                .setStyle(R.style.dialog_null)
                .setRadius(6)
                .setWidthRate(0.9f)
                .setClickInterface(dialogInterface)
                .setGravity(Gravity.BOTTOM)
                .setCustomClick(true)
                .setDialogLifeListener(new DialogController.DialogLifeListener() {
                    @Override
                    public void setWindowAttributes(Window window) {

                    }

                    @Override
                    public void setClick(View contentView, AbsDialog dialog) {
                        // The confirm button is made visible because it is the one control this
                        // method wires to onSelect.
                        contentView.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
                        FieldDialogAdapter fieldDialogAdapter = new FieldDialogAdapter(context, FieldDialogAdapter.TYPE_MORE);
                        // maxCount is passed to the adapter before the list is set.
                        fieldDialogAdapter.setMaxCount(maxCount);
                        fieldDialogAdapter.setList(list);
                        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        recyclerView.setAdapter(fieldDialogAdapter);
                        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getSelectList is read at the moment of the tap, so the callback
                                // receives the selection as it stood then. Pressing confirm again
                                // before the 200 ms dismissal reports it a second time.
                                dialogInterface.onSelect(fieldDialogAdapter.getSelectList());
                                contentView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                },200);
                            }
                        });
                    }
                });
        DialogWrapper wrapper = new DialogWrapper(dialogBuilder);
        DialogShowManager.getInstance().requestShow(wrapper);

    }
    /**
     * The multi-choice counterpart of SelectSingleDialogInterface, which delivers a list of
     * selected items instead of one.
     */
    public interface SelectMoreDialogInterface<T> extends BaseDialogInterface {
        void onSelect(List<T> list);
    }
}
