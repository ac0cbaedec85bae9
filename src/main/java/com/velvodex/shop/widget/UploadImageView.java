/*
 * Shows a chosen photo, uploads it to the server and switches between an upload button and a
 * delete button depending on the result. setPicture displays the bitmap and writes it to a file,
 * then the file is posted as a multipart upload with the saved token in the Authorization header.
 * A code 200 reply stores the returned data for getImageUrl and shows the delete button; a 401
 * clears the session, and other codes and network failures show a toast. Deleting asks for
 * confirmation first; when the upload button is hidden the whole view is removed from its parent,
 * otherwise the view goes back to its empty state.
 */
package com.velvodex.shop.widget;

import com.velvodex.shop.client.Constant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.pictureSelector.ImageUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.TimeUtils;

import java.io.File;

public class UploadImageView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "UploadImageView";

    private ImageView imageView;
    private ImageButton deleteButton;
    private Button uploadButton;
    /**
     * When true, the delete action removes this view from the layout instead of resetting it.
     */
    private boolean uploadButtonHidden = false;
    private boolean hasPhoto=false, uploadSuccess=false;
    private Bitmap bitmap;
    /**
     * Null until an upload returns code 200, and set back to null by a confirmed delete in the
     * non-hidden mode.
     */
    private UpLoadBase.DataBean imageUrl=null;
    private ProgressBar progressBar;
    private Context context;
    private RelativeLayout relativpage;

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation comes first, because setTitle looks up the upload button, background container
        // and progress bar inside the inflated layout.
        init(context);
        setTitle(context, attrs);
    }

    public UploadImageView(Context context){
        this(context, null);
        this.context = context;
    }

    public void setUploadButtonHidden(boolean hidden) {
        uploadButtonHidden = hidden;
        // Passing false does not make a hidden upload button visible again.
        if (uploadButtonHidden && uploadButton != null) {
            uploadButton.setVisibility(GONE);
        }
    }


    // 属性按 R.styleable.UploadImageView 中的下标读取
    private void setTitle(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UploadImageView);
        uploadButton = findViewById(R.id.upload_button);
        relativpage = findViewById(R.id.relativpage);
        progressBar = findViewById(R.id.progressBar);
        // Index 2 hides the button; only otherwise are index 0 (button text) and index 1
        // (background choice) read.
        uploadButtonHidden = a.getBoolean(2, false);
        if (uploadButtonHidden) {
            if (uploadButton != null) {
                uploadButton.setVisibility(GONE);
            }
        } else {
            String title = a.getString(0);
            if (title != null) {
                if (uploadButton != null) {
                    uploadButton.setText(title);
                }
            }
            String type = a.getString(1);
            if (type != null) {
                // Only the strings "1", "2" and "3" pick a background drawable; any other value
                // leaves the container's background unchanged.
                if (type.equals("1")) {
                    relativpage.setBackgroundResource(R.drawable.zhengmian);
                } else if (type.equals("2")) {
                    relativpage.setBackgroundResource(R.drawable.cemian);
                } else if (type.equals("3")) {
                    relativpage.setBackgroundResource(R.drawable.zuomian);
                }
            }
        }
        a.recycle();
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.upload_image_view, this, true);
        imageView = v.findViewById(R.id.upload_image);
        deleteButton = v.findViewById(R.id.delete_image);
        // Only the delete button is registered with this listener here, and it stays hidden until
        // an upload succeeds.
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(GONE);
    }

    public ImageView getImageView(){
        return imageView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.upload_image){
            if (hasPhoto){
                Toast.makeText(getContext(), "查看图片", Toast.LENGTH_SHORT).show();
            }
        }else if (v.getId()==R.id.delete_image){
            onDeleteButtonClick();
        }
    }

    // 删除点击事件
    private void onDeleteButtonClick(){
        new AlertDialog.Builder(getContext())
                .setMessage("删除这张照片吗？")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (uploadButtonHidden){
                            removeFromParent();
                        }else {
                            imageUrl = null;
                            imageView.setImageBitmap(null);
                            uploadButton.setVisibility(VISIBLE);
                            deleteButton.setVisibility(GONE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    // 从父容器中移除
    private void removeFromParent(){
        // Requires a ViewGroup parent, and a grandparent ViewGroup holding a view with id
        // more_image; otherwise the cast fails or findViewById returns null and the call throws.
        ViewGroup lineLayout = (ViewGroup) getParent();
        lineLayout.removeView(this);
        ((ViewGroup)lineLayout.getParent()).findViewById(R.id.more_image).setVisibility(VISIBLE);
    }

    /**
     * 设置并上传显示的图片
     */
    public void setPicture(Bitmap picture){
        bitmap = picture;
        imageView.setImageBitmap(picture);
        // hasPhoto is true as soon as the bitmap is shown, before the upload result is known;
        // getImageUrl stays null until a code 200 reply.
        hasPhoto = true;
        uploadImage(bitmap);
    }

    // 获取上传图片后返回的地址
    public UpLoadBase.DataBean getImageUrl(){
        return imageUrl;
    }

    /**
     * 上传图片
     *
     * @param bitmap bitmap对象
     */
    private void uploadImage(Bitmap bitmap) {
        progressBar.setVisibility(VISIBLE);
        long timeMillis = TimeUtils.getCurrentTimeMillis();
        // The file name is a fixed prefix plus the current time in milliseconds, so two pictures
        // saved in the same millisecond get the same name.
        File file = ImageUtils.saveFile(context,bitmap, "PJHAPP"+ timeMillis + ".jpg");
        getImageQianMing(file,"0");
    }

    private void getImageQianMing(File file, String type) {
        // Sends the file as the "file" part of a multipart request, with the token saved under
        // "token" in shared preferences as the Authorization header value.
        OkHttp.upload(Constant.BASE_URL + "system/oss/upload", "Authorization",
                SharedPrefrenceUtils.getString(getContext(),"token"), "file", file.getPath(),new OkCallback(getContext()) {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        UpLoadBase upLoadBase = gson.fromJson(response, UpLoadBase.class);
                        // Every branch hides the progress bar; only code 200 also swaps the upload
                        // button for the delete button.
                        if (upLoadBase.getCode() == 200) {
                            imageUrl = upLoadBase.getData();
                            hasPhoto = true;
                            uploadButton.setVisibility(GONE);
                            deleteButton.setVisibility(VISIBLE);
                            progressBar.setVisibility(GONE);
                        }else if (upLoadBase.getCode() == 401) {
                            SessionHelper.cleanSession(App.getInstance());
                            progressBar.setVisibility(GONE);
                        } else {
                            Toast.makeText(UploadImageView.this.getContext(),upLoadBase.getMsg(),Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Logger.d("loginDataError" + errorMessage);
                        progressBar.setVisibility(GONE);
                        Toast.makeText(UploadImageView.this.getContext(),errorMessage,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 通过文件路径取得图片文件名
     */
    public static String getFileName(String path) {
        if (path == null || path.equals("")) {
            return null;
        }
        // Returns the text after the last '/', e.g. "a/b/c.jpg" gives "c.jpg", "a/" gives "", and
        // a path with no slash gives null, just like a null or empty path.
        int index = path.lastIndexOf('/');
        if (index == -1) {
            return null;
        } else {
            return path.substring(index + 1);

        }
    }

    /**
     * 获取手机sdcard 路径
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/velvodex/image/";
        File file = new File(path);
        if (file.mkdirs()) {//创建文件夹
        }
        return path;
    }
}
