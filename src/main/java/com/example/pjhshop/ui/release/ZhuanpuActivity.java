/*
 * Lets a user publish a shop-transfer listing by filling in a form and posting it as JSON to the
 * backend. The photo slots share one click listener, which remembers the tapped UploadImageView in
 * mUploadImageView. Tapping a slot starts the camera then storage permission checks, which lead
 * into the picture picker, and onActivityResult puts the returned bitmap into the remembered view.
 * The district dialog's callback stores the selection that submit later reads. submit validates
 * the fields in a fixed order, collects the uploaded image ids, requires a logged-in phone, then
 * posts and closes the screen two seconds after a 200 reply.
 */
package com.example.pjhshop.ui.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvodex.shop.agentweb.AgentWebActivity;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.post.AreaListDialog;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.MyUpZhuanMaiShop;
import com.velvodex.shop.model.UpLoadBase;
import com.velvodex.shop.model.UserBase;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.widget.UploadImageView;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityZhuanpuBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ZhuanpuActivity extends BaseActivity {
	private static final String TAG = "ZhuanpuActivity";
	String[] perms = new String[]{ Manifest.permission.CAMERA,Manifest.permission.ACCESS_COARSE_LOCATION};
	/**
	 * Holds whichever permission explanation popup was shown last; Request2 and Request3 both
	 * overwrite it, and onRequestPermissionsResult dismisses it.
	 */
	private QuanxianPopu cityListPopu;
	private QuanxianPopu quanxianPopu; // 权限说明弹窗
	private ActivityZhuanpuBinding inflate;
	private LayoutTitleTabBinding bind;

	/**
	 * 申请相机权限
	 */
	void Request2() {
		// Camera is checked first. When it is already granted the flow moves on to the storage
		// check, and below Android M the picker opens directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);
			if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) { // 未获得权限
				// Request code 1 is matched in onRequestPermissionsResult; the explanation popup
				// stays up until that result arrives.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
				cityListPopu = new QuanxianPopu(getContext(), "相机权限说明", "用来用户拍摄铺源照片");
				cityListPopu.showPopupWindow(bind.layoutGradual);
			} else {
				Request3();
			}
		} else {
			PictureSelector.create(this).selectPicture();
		}
	}

	/**
	 * 申请存储权限
	 */
	void Request3() {
		// Called from Request2 and from the camera result. With storage granted it opens the
		// picker; otherwise it asks with request code 2 and shows the storage explanation popup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int checkCallPhonePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) { // 未获得权限
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
				cityListPopu = new QuanxianPopu(getContext(), "读取存储权限说明", "用来用户从相册中选择铺源照片");
				cityListPopu.showPopupWindow(bind.layoutGradual);
			} else {
				PictureSelector.create(this).selectPicture();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflate = ActivityZhuanpuBinding.inflate(LayoutInflater.from(this));
		setContentView(inflate.getRoot());
		bind = LayoutTitleTabBinding.bind(inflate.getRoot());
		// The top gradient view is given full width and the status bar's height as its height.
		int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
		ConstraintLayout.LayoutParams layoutParams =
				new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,statusBarHeight);
		bind.layoutGradual.setLayoutParams(layoutParams);
		bind.textTitleBiaoTi.setText("我要转铺");
		bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setMarginTopStatusBarHeight();
		inflate.imageRight.findViewById(R.id.upload_layout).setOnClickListener(listener);// 右侧照片
		inflate.imageLeft.findViewById(R.id.upload_layout).setOnClickListener(listener);// 左侧照片
		inflate.imageFront.findViewById(R.id.upload_layout).setOnClickListener(listener);// 正面照片
		// All four fixed slots share listener, which finds the slot from the clicked view's
		// grandparent.
		inflate.imagePhone.findViewById(R.id.upload_layout).setOnClickListener(listener);
		inflate.textYinsiZhengce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZhuanpuActivity.this, AgentWebActivity.class);
				// Opens the privacy agreement page under BASE_URL in AgentWebActivity, passing the
				// address and a title as extras.
				intent.putExtra("url_key", AppConstant.BASE_URL+"page/customer/privacy/agreement");
				intent.putExtra("title","隐私协议");
				startActivity(intent);
			}
		});
	}



	/**
	 * mDistirct and mArea are written directly in the dialog callback, while the mSelected pair is
	 * written on the UI thread; submit reads only the mSelected pair.
	 */
	private Area mDistirct = null;
	private Area mArea = null;
	private Area mSelectedDistirct = null;
	private Area mSelectedArea = null;
	private AreaListDialog.Listener areaListDialogListener = new AreaListDialog.Listener() {
		@Override
		public void onFinish(Area district, Area area) {
			mDistirct = district;
			mArea = area;
			ZhuanpuActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mSelectedDistirct = district;
					mSelectedArea = area;
					inflate.editCity.setText(district.getName() + " - " + area.getName());
					inflate.editCity.setTextColor(ContextCompat.getColor(ZhuanpuActivity.this, R.color.areaNameDark));
				}
			});
			// Dismiss runs right after posting the UI update, on the same thread onFinish ran on.
			mAreaListDialog.dismiss();
		}
	};
    private AreaListDialog mAreaListDialog;
	public void selectArea(View view) {
		// The dialog is created once and reused on later taps, keeping the same listener.
		if (mAreaListDialog == null) {
			mAreaListDialog = new AreaListDialog(this, areaListDialogListener);
		}
		mAreaListDialog.show();
	}
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int id = view.getId();

			if(id == R.id.more_image) {
				moreImage(view);
			} else if (id == R.id.upload_layout) {
				// The button sits two levels inside its UploadImageView, so the grandparent is the
				// slot that will receive the picked picture in onActivityResult.
				mUploadImageView = (UploadImageView) view.getParent().getParent();
				selectImage(view);
			}
		}
	};

	private UploadImageView mUploadImageView;

	private void selectImage(View view) {
		Request2();
	}

	public void moreImage(View view) {
		// The new slot is only sized here. It is added to moreImageWrapper in onActivityResult
		// once a picture comes back, so a cancelled pick adds nothing.
		mUploadImageView = new UploadImageView(this);
		mUploadImageView.setUploadButtonHidden(true);
		// Converts 10 dp to pixels with rounding: at density 2.75 this is 10*2.75+0.5 = 28.0,
		// giving 28 px for the top and left margins.
		int marginTop = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
		// Extra slots copy the front slot's current measured size, which is 0 before that view has
		// been laid out.
		int width = inflate.imageFront.getWidth();
		int height = inflate.imageFront.getHeight();

		ViewGroup.MarginLayoutParams linearlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
		layoutParams.setMargins(marginTop, marginTop, 0, 0);
		mUploadImageView.setLayoutParams(layoutParams);
		// Unlike the fixed slots, this path opens the picker without the permission checks.
		PictureSelector.create(this).selectPicture();
	}

	public void submit(View view) {
		String name = inflate.editName.getText().toString();
		// Checks run in screen order and stop at the first failure with a toast: a 2-character
		// name fails the minimum, 31 characters fails the maximum, and 3 to 30 pass.
		if (StringUtils.isEmpty(name)) {
			showToast("请输入店铺名称");
			return;
		} else if (name.length() < 3) {
			showToast("店铺名称最少需要3个字");
			return;
		} else if (name.length() > 30) {
			showToast("店铺名称最长30字");
			return;
		}
		String areaStr = inflate.editArea.getText().toString();
		// A null from getPositiveDouble is reported as missing input; otherwise the value must lie
		// between 0 and 999999999.
		Double area = ValidateUtils.getPositiveDouble(areaStr);
		if (area == null) {
			showToast("请输入店铺面积");
			return;
		} else if (area < 0 || area > 999999999) {
			showToast("店铺面积错误");
			return;
		}

		String yueZu = inflate.editYueZu.getText().toString();
		Double yueZuDouble = ValidateUtils.getPositiveDouble(yueZu);
		if (yueZuDouble == null) {
			showToast("请输入月租金");
			return;
		} else if (yueZuDouble < 0 || yueZuDouble > 999999999) {
			showToast("月租金错误");
			return;
		}

		if (mSelectedDistirct == null || mSelectedArea == null) {
			showToast("请选择店铺所在区域");
			return;
		}

		// Address is optional: empty text skips the length check and is sent as is, while any text
		// must be 5 to 60 characters.
		String address = inflate.editAddress.getText().toString();

		if (!StringUtils.isEmpty(address)) {
			if (address.length() < 5) {
				showToast("店铺地址最少5个字");
				return;
			} else if (address.length() > 60) {
				showToast("店铺地址最长60字");
				return;
			}
		}

		String zhuanRangFei = inflate.editZhuanRang.getText().toString();
		Double zhuanRangFeiDouble = ValidateUtils.getPositiveDouble(zhuanRangFei);
		// Transfer fee is required but, unlike area and rent, has no upper bound.
		if (StringUtils.isEmpty(zhuanRangFei) || zhuanRangFeiDouble == null) {
			showToast("请输入转让费");
			return;
		}


		// Only the front photo is required; the left, right, phone and extra photos are added when
		// present.
		UpLoadBase.DataBean dataFront = inflate.imageFront.getImageUrl();
		if (dataFront == null) {
			showToast("请上传店铺正面照片");
			return;
		}

		if (!inflate.agreement.isChecked()) {
			showToast("请选中同意《铺江湖用户协议》");
			return;
		}
		UpLoadBase.DataBean dataLeft = inflate.imageLeft.getImageUrl();
		UpLoadBase.DataBean dataRight = inflate.imageRight.getImageUrl();
		UpLoadBase.DataBean dataPhone = inflate.imagePhone.getImageUrl();

		// Images enter the payload in a fixed order: front, left, right, phone, then the extra
		// slots in wrapper order. Each entry carries the URL as echo and the storage id.
		List<ImageBase> stringsList = new ArrayList<>();
		if(dataFront!=null){
			ImageBase imageBase = new ImageBase();
			ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
			ossObjectBean.setEcho(dataFront.getUrl());
			ossObjectBean.setId(dataFront.getOssId());
			imageBase.setOssObject(ossObjectBean);
			stringsList.add(imageBase);
		}
		if(dataLeft!=null){
			ImageBase imageBase = new ImageBase();
			ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
			ossObjectBean.setEcho(dataLeft.getUrl());
			ossObjectBean.setId(dataLeft.getOssId());
			imageBase.setOssObject(ossObjectBean);
			stringsList.add(imageBase);
		}
		if(dataRight!=null){
			ImageBase imageBase = new ImageBase();
			ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
			ossObjectBean.setEcho(dataRight.getUrl());
			ossObjectBean.setId(dataRight.getOssId());
			imageBase.setOssObject(ossObjectBean);
			stringsList.add(imageBase);
		}
		if(dataPhone!=null){
			ImageBase imageBase = new ImageBase();
			ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
			ossObjectBean.setEcho(dataPhone.getUrl());
			ossObjectBean.setId(dataPhone.getOssId());
			imageBase.setOssObject(ossObjectBean);
			stringsList.add(imageBase);
		}
		// Every child of moreImageWrapper is cast to UploadImageView, so only such views may be
		// added to it.
		for (int i = 0; i < inflate.moreImageWrapper.getChildCount(); i++) {
			UploadImageView view1 = (UploadImageView) inflate.moreImageWrapper.getChildAt(i);
			UpLoadBase.DataBean imageUrl = view1.getImageUrl();
			if(imageUrl!=null){
				ImageBase imageBase = new ImageBase();
				ImageBase.OssObjectBean ossObjectBean = new ImageBase.OssObjectBean();
				ossObjectBean.setEcho(imageUrl.getUrl());
				ossObjectBean.setId(imageUrl.getOssId());
				imageBase.setOssObject(ossObjectBean);
				stringsList.add(imageBase);
			}
		}

		// The button stays disabled until the login check below, onFailure or a non-200 reply
		// re-enables it. On code 200 it stays disabled until the screen closes.
		inflate.submitButton.setEnabled(false);

		showProgress("提交中...");
		String phone = null;
		// The phone serves only as a login check and is not put into the request. A missing
		// session, user or phone undoes the busy state and asks the user to log in.
		if (SessionHelper.isLoggedIn(this)) {
			UserBase loginUser = SessionHelper.getLoginUser(this);
			if (loginUser != null) {
				UserBase.DataBean data = loginUser.getData();
				phone = data.getPhone();
			}
		}
		if (StringUtils.isEmpty(phone)) {
			dismissProgress();
			inflate.submitButton.setEnabled(true);
			showToast("请登录");
			return;
		}
		//发送一个json的POST请求，返回String
		Map<String, String> headers = new HashMap<>();
		// The saved token is sent as the Authorization header value exactly as stored.
		headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
		MyUpZhuanMaiShop upZhuanMaiShop = new MyUpZhuanMaiShop();

		upZhuanMaiShop.setArea(mSelectedDistirct.getName());
		// City comes from the saved preference; the dialog supplies only the district and the
		// street.
		upZhuanMaiShop.setCity(SharedPrefrenceUtils.getString(getContext(),"city"));
		if (mSelectedArea.getName() != null) {
			upZhuanMaiShop.setStreet(mSelectedArea.getName());
		}
		upZhuanMaiShop.setAddress(address);

		upZhuanMaiShop.setTitle(name);

		upZhuanMaiShop.setType("0");
		// BigDecimal.valueOf uses the double's shortest string form, so 3500.5 stays 3500.5.
		upZhuanMaiShop.setRentPrice(BigDecimal.valueOf(yueZuDouble));
		upZhuanMaiShop.setTransferPrice(BigDecimal.valueOf(zhuanRangFeiDouble));
		upZhuanMaiShop.setUsageArea(BigDecimal.valueOf(area));
		upZhuanMaiShop.setImages(stringsList);

		String json = new Gson().toJson(upZhuanMaiShop);
		// Each path through the callback below except success clears the progress dialog and
		// re-enables the button.
		OkHttp.postJson(AppConstant.BASE_URL+"app/shop", json, headers, new OkCallback(this) {
			@Override
			public void onFailure(String err) {
				dismissProgress();
				inflate.submitButton.setEnabled(true);
				Log.e(TAG,"提交出错："+err);
			}

			@Override
			public void onResponse(String response) {
				Gson gson = new Gson();
				ChengGongBase chengGongBase = gson.fromJson(response, ChengGongBase.class);
				int code = chengGongBase.getCode();
				// Success schedules finishSelf 2000 ms later on the Timer's own thread; the task
				// cancels the timer first so that thread ends.
				if(code==200){
					dismissProgress();
					showToast("提交成功");
					final Timer timer = new Timer();
					final TimerTask exitTask = new TimerTask() {
						@Override
						public void run() {
							timer.cancel();
							finishSelf();
						}
					};
					timer.schedule(exitTask,2000);
				}else {
					dismissProgress();
					// A server message is shown as a toast; with none, only a log entry is
					// written.
					String msg = chengGongBase.getMsg();
					if (msg!= null) {
						Toast.makeText(ZhuanpuActivity.this, msg, Toast.LENGTH_SHORT).show();
					} else {
						dismissProgress();
						Log.e(TAG,"提交出错：");
					}
					inflate.submitButton.setEnabled(true);
				}
			}

		});


	}

	private void finishSelf() {
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 1 is the camera request from Request2 and 2 the storage request from Request3. Both
		// branches of each case make the same call, so the flow continues whatever the user chose.
		switch (requestCode) {
			case 1:
				// The camera popup is dismissed before Request3, which may replace cityListPopu
				// with the storage popup.
				if (cityListPopu != null) {
					cityListPopu.dismiss();
				}
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// 申请存储权限
					Request3();
				} else {
					// 申请存储权限
					Request3();
				}
				break;
			case 2:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// 选照片
					PictureSelector.create(this).selectPicture();
				} else {
					// 选照片
					PictureSelector.create(this).selectPicture();
				}
				// The storage popup is dismissed after the picker has been launched.
				if (cityListPopu != null) {
					cityListPopu.dismiss();
				}
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 21 with RESULT_OK is handled, and only when the listener or moreImage
		// has remembered a slot.
		if (requestCode == 21 && resultCode == RESULT_OK) {
			if (data != null && mUploadImageView != null) {
				Bundle bundle = data.getExtras();
				// The picture arrives as encoded bytes under picture_result and is decoded here;
				// without them the slot is given a null bitmap.
				byte[] picture = (byte[]) bundle.get("picture_result");
				Bitmap picTrue = null;
				if (picture != null) {
					picTrue = BitmapFactory.decodeByteArray(picture, 0, picture.length);
				}
				// A slot with no parent is a new one from moreImage. It is added to the wrapper,
				// and once the wrapper holds 4 views the more_image button is hidden.
				if (mUploadImageView.getParent() == null) {
					inflate.moreImageWrapper.addView(mUploadImageView);
					if (inflate.moreImageWrapper.getChildCount() >= 4) {
						inflate.moreImage.setVisibility(View.GONE);
					}
				}
				mUploadImageView.setPicture(picTrue);
			}
		}
	}
}
