/*
 * Shows a user's profile page, for the signed-in user or for another user named by the "uid"
 * intent extra, and handles the actions on it. onCreate builds the session, loading dialog and
 * views; onResume calls loadUserInfo, whose callback is expected to feed bindUserInfo, which fills
 * the header, device strip and background-image list. The owner can replace a background picture:
 * onPictureClick opens a chooser, onActivityResult routes the pick or photo through cropImage, and
 * the cropped bitmap is saved and sent by uploadUserInfo. Visitors can instead add, message or
 * report the user, or delete them as a friend, each through a server request whose callback
 * handles the result.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.adapter.PictureAdapter;
import com.galledex.beans.UserInfo;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.BitmapSaver;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DataRequestRunnable;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.PullToZoomScrollViewEx;
import com.galledex.utils.UserSession;
import com.galledex.views.CircleImg;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalHomePage extends SwipeBackActivity
  implements ViewPager.OnPageChangeListener, View.OnClickListener, PictureAdapter.OnPictureClickListener
{
  /**
   * File name under AppConstants.IMAGE_DIR where the camera photo is read back from in
   * onActivityResult case 1.
   */
  private static final String BG_IMAGE_FILE_NAME = "image_bg.jpg";
  /**
   * These request codes match the literals 0, 1 and 2 handled in onActivityResult; cropImage
   * passes 2 directly.
   */
  private static final int REQUEST_CROP_IMAGE = 2;
  private static final int REQUEST_PICK_IMAGE = 0;
  private static final int REQUEST_TAKE_PHOTO = 1;
  private static final String logTag = "PersonalHomePage";
  private ImageView bgImageView;
  private View contentView;
  private PullToZoomScrollViewEx scrollView;
  PictureAdapter pictureAdapter;
  ViewPager viewPager;
  LinearLayout dotLayout;
  /**
   * Background image URLs shown by the pager; bindUserInfo replaces its contents and
   * uploadUserInfo sends it back to the server.
   */
  List<String> bgImages;
  /**
   * True when the uid extra differs from the session user; it decides whether tapping a picture
   * only views it or offers to change it.
   */
  boolean isOtherUser;
  AlertDialog reportDialog;
  private TextView backButton;
  private TextView reportOtherButton;
  private TextView idNumberText;
  private TextView locationText;
  private TextView editButton;
  private HorizontalScrollView toyScrollView;
  private LinearLayout toyLiner;
  private TextView signText;
  private LinearLayout addFriendLiner;
  private LinearLayout sendMessageLiner;
  private LinearLayout personPageLiner;
  private CircleImg headImage;
  private TextView nameText;
  UserSession userSession;
  String uid;
  private List<UserInfo.DeviceInfos> devices;
  private TextView reportTitleText;
  private TextView reportCancelButton;
  private RadioGroup reportRadioGroup;
  private ProgressDialog progressDialog;
  private int sex;
  private String headImgUrl;
  private String signature;
  private ImageView sexImage;
  Dialog loadingDialog = null;
  /**
   * Indicator dots under the pager; onPageScrolled indexes it by page position, so it must hold
   * one view per page.
   */
  List<View> dotViews = new ArrayList();
  private int lastPage = 0;
  private int currentPage = 0;
  /**
   * Path of the last saved cropped bitmap; uploadUserInfo attaches the file only when this is
   * non-empty.
   */
  String headImagePath = "";
  /**
   * Pager position picked for replacement, used to build the "bgData" upload key.
   */
  int clickedPosition = 0;
  boolean hasNewHeadImage = false;
  /**
   * Set when leaving to view another user's enlarged head image so that onResume skips the reload;
   * only loadUserInfo clears it again.
   */
  private boolean needsReload = false;

  /**
   * Fills the page from one server Info record and decides which action buttons show from the
   * relation code.
   */
  void bindUserInfo(UserInfo.Info info)
  {
    // With no head image URL, a default avatar is chosen by sex: 2 gives default_dvatar_bg, any
    // other value default_dvatar_bw.
    if (!info.getHead_img().equals(""))
      PlayMusicApplication.imageLoader.displayImage(info.getHead_img(), this.headImage, PlayMusicApplication.imageOptions, null);
    else
      this.headImage.setImageResource(info.getSex() == 2 ? R.mipmap.default_dvatar_bg : R.mipmap.default_dvatar_bw);
    if (info.getSex() == 1)
      this.sexImage.setBackgroundResource(R.mipmap.search_friend_gril);
    else
      this.sexImage.setBackgroundResource(R.mipmap.search_friend_man);
    // An empty username falls back to the activity_user string followed by the uid.
    if (!info.getUsername().equals(""))
      this.nameText.setText(info.getUsername());
    else
      this.nameText.setText(getResources().getString(R.string.activity_user) + info.getUid());
    this.idNumberText.setText(info.getUid());
    this.locationText.setText(info.getLocation());
    this.signText.setText(info.getSignature());
    // Relation 1 hides add-friend and shows report; relation 0 shows edit and hides report; any
    // other value leaves add-friend shown and hides edit and report.
    if (info.getRelation() == 1)
    {
      this.addFriendLiner.setVisibility(View.GONE);
      this.reportOtherButton.setVisibility(View.VISIBLE);
    }
    else
    {
      this.addFriendLiner.setVisibility(View.VISIBLE);
      this.reportOtherButton.setVisibility(View.GONE);
    }
    if (info.getRelation() == 0)
    {
      this.editButton.setVisibility(View.VISIBLE);
      this.reportOtherButton.setVisibility(View.GONE);
    }
    else
    {
      this.editButton.setVisibility(View.GONE);
    }
    // For this one fixed uid, edit and report are both hidden whatever the relation was.
    if (this.uid.equals("167988"))
    {
      this.editButton.setVisibility(View.GONE);
      this.reportOtherButton.setVisibility(View.GONE);
    }
    this.sex = info.getSex();
    this.headImgUrl = info.getHead_img();
    this.signature = info.getSignature();
    this.devices = new ArrayList();
    this.devices = info.getDevice_list();
    // An empty device list leaves the strip's existing views in place; otherwise they are rebuilt
    // with one inflated item per device thumbnail.
    if (this.devices.size() > 0)
    {
      this.toyLiner.removeAllViews();
      for (int i = 0; i < this.devices.size(); i++)
      {
        View deviceView = LayoutInflater.from(this).inflate(R.layout.device_img_item, null, false);
        CircleImg toyImage = (CircleImg)deviceView.findViewById(R.id.toy_img);
        PlayMusicApplication.imageLoader.displayImage(this.devices.get(i).getApp_thumb(), toyImage, PlayMusicApplication.imageOptions, null);
        this.toyLiner.addView(deviceView);
      }
    }
    List bgImageUrls = info.getBg_img();
    Log.e("背景图片", "img" + bgImageUrls.toString());
    // The list is cleared and refilled rather than replaced, so any adapter holding this same list
    // sees the new URLs.
    this.bgImages.clear();
    this.bgImages.addAll(bgImageUrls);
    // Indicator dots and pager are refreshed on the UI thread, since this may run from a network
    // callback.
    runOnUiThread(new IndicatorUpdateRunnable(this));
  }

  /**
   * Starts the system crop activity for a square 600 by 600 crop and asks for the bitmap to come
   * back inside the result extras under "data", which saveCroppedBitmap reads.
   */
  public void cropImage(Uri uri)
  {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 600);
    intent.putExtra("outputY", 600);
    intent.putExtra("return-data", true);
    startActivityForResult(intent, 2);
  }

  /**
   * Needs userSession set beforehand, as onCreate does, because the session user id is compared
   * with the uid extra here.
   */
  private void initViews()
  {
    this.scrollView = ((PullToZoomScrollViewEx)findViewById(R.id.person_page_pull_scroll_view));
    // Zoom header and scroll content are inflated separately and handed to the pull-to-zoom view,
    // so their children are looked up through contentView while toolbar views use the activity's
    // findViewById.
    View zoomView = LayoutInflater.from(this).inflate(R.layout.person_zoom_view, null, false);
    this.contentView = LayoutInflater.from(this).inflate(R.layout.person_content_view, null, false);
    this.scrollView.setZoomView(zoomView);
    this.scrollView.setScrollContentView(this.contentView);
    this.backButton = ((TextView)findViewById(R.id.back));
    this.backButton.setOnClickListener(this);
    this.reportOtherButton = ((TextView)findViewById(R.id.report_other));
    this.reportOtherButton.setOnClickListener(this);
    this.editButton = ((TextView)findViewById(R.id.edit));
    this.editButton.setOnClickListener(this);
    this.viewPager = ((ViewPager)findViewById(R.id.vp_picture));
    this.dotLayout = ((LinearLayout)findViewById(R.id.dot_layout));
    this.idNumberText = ((TextView)this.contentView.findViewById(R.id.id_number));
    this.locationText = ((TextView)this.contentView.findViewById(R.id.location));
    this.toyScrollView = ((HorizontalScrollView)this.contentView.findViewById(R.id.toy_horizon));
    this.sexImage = ((ImageView)this.contentView.findViewById(R.id.sex_img));
    this.signText = ((TextView)this.contentView.findViewById(R.id.person_sign));
    this.addFriendLiner = ((LinearLayout)findViewById(R.id.add_friend_liner));
    this.addFriendLiner.setOnClickListener(this);
    this.sendMessageLiner = ((LinearLayout)findViewById(R.id.send_message_liner));
    this.sendMessageLiner.setOnClickListener(this);
    this.personPageLiner = ((LinearLayout)findViewById(R.id.person_page_liner));
    this.contentView.findViewById(R.id.head_frame).setOnClickListener(this);
    this.headImage = ((CircleImg)this.contentView.findViewById(R.id.headImage));
    this.headImage.setOnClickListener(this);
    this.nameText = ((TextView)this.contentView.findViewById(R.id.name));
    this.toyLiner = ((LinearLayout)this.contentView.findViewById(R.id.toy_liner));
    this.toyLiner.setOnClickListener(this);
    this.uid = getIntent().getStringExtra("uid");
    // Viewing one's own page hides the visitor action bar (add friend, send message).
    if (this.userSession.getUserId().equals(this.uid))
    {
      this.personPageLiner.setVisibility(View.GONE);
      this.isOtherUser = false;
    }
    else
    {
      this.personPageLiner.setVisibility(View.VISIBLE);
      this.isOtherUser = true;
    }
    this.pictureAdapter = new PictureAdapter(this);
    this.viewPager.setAdapter(this.pictureAdapter);
    this.viewPager.setOnPageChangeListener(this);
    this.pictureAdapter.setListener(this);
  }

  /**
   * Takes the cropped bitmap from the result extras, writes it to headImage.jpg in the image
   * directory and uploads it at once; missing extras or bitmap end silently.
   */
  private void saveCroppedBitmap(Intent data)
  {
    Bundle extras = data.getExtras();
    if (extras != null)
    {
      Bitmap bitmap = (Bitmap)extras.getParcelable("data");
      if (bitmap != null)
      {
        new BitmapDrawable(null, bitmap);
        this.headImagePath = BitmapSaver.saveBitmap(this, AppConstants.IMAGE_DIR, "headImage.jpg", bitmap);
        this.hasNewHeadImage = false;
        uploadUserInfo();
      }
    }
  }

  private void showReportDialog()
  {
    // The layout is set on the window after show(), so it replaces the built-in AlertDialog
    // content.
    this.reportDialog = new AlertDialog.Builder(this).create();
    this.reportDialog.show();
    this.reportDialog.setCanceledOnTouchOutside(false);
    Window window = this.reportDialog.getWindow();
    window.setContentView(R.layout.report_dialog);
    this.reportTitleText = ((TextView)window.findViewById(R.id.tv_title));
    this.reportCancelButton = ((TextView)window.findViewById(R.id.report_btn_cancel));
    this.reportRadioGroup = ((RadioGroup)window.findViewById(R.id.radioGroup1));
    this.reportRadioGroup.setOnCheckedChangeListener(new ReportReasonCheckListener2(this));
    this.reportTitleText.setText(getResources().getString(R.string.report_user_item));
    this.reportCancelButton.setText(getResources().getString(R.string.report_user_no_ok));
    this.reportCancelButton.setOnClickListener(new ReportCancelClickListener2(this));
  }

  /**
   * Posts a delete-friend request as JSON with the target uid and session token;
   * DeleteContactCallback receives the uid to act on the result.
   */
  public void deleteFriend(String friendUid)
  {
    HashMap params = new HashMap();
    params.put("to_uid", friendUid);
    params.put("token", this.userSession.getToken());
    ApiClient.post(this, "/api.php?m=feeling&a=delFriend", new Gson().toJson(params).toString(), new DeleteContactCallback(this, friendUid));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // resultCode is not checked; each case relies only on the request code and the data present.
    switch (requestCode)
    {
    // Picked image: its URI goes to cropping; with null data the NullPointerException is caught
    // and nothing is cropped.
    case 0:
      try
      {
        cropImage(data.getData());
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      break;
    // Camera photo: cropped from the fixed file IMAGE_DIR/image_bg.jpg.
    case 1:
      cropImage(Uri.fromFile(new File(AppConstants.IMAGE_DIR + "/image_bg.jpg")));
      break;
    case 2:
      if (data != null)
        saveCroppedBitmap(data);
      break;
    // Back from the head-image editor: header avatar and name are refreshed from the session
    // rather than reloaded from the server.
    case 1001:
      if (!TextUtils.isEmpty(this.userSession.getAvatarUrl()))
        PlayMusicApplication.imageLoader.displayImage(this.userSession.getAvatarUrl(), this.headImage, PlayMusicApplication.imageOptions, null);
      else if (this.userSession.getSex() == 1)
        this.headImage.setBackgroundResource(R.mipmap.default_dvatar_g);
      else
        this.headImage.setBackgroundResource(R.mipmap.default_dvatar_b);
      String str = this.userSession.getNickname();
      // A nickname of "0" counts as unset, so the page shows the activity_user string plus the
      // user id instead.
      if ((!TextUtils.isEmpty(str)) && (!"0".equals(str)))
        this.nameText.setText(str);
      else
        this.nameText.setText(getResources().getString(R.string.activity_user) + this.userSession.getUserId());
      break;
    default:
      break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.back:
      finish();
      break;
    case R.id.edit:
      // Editing opens only on one's own page; otherwise the tap does nothing.
      if (this.userSession.getUserId().equals(this.uid))
        startActivityForResult(new Intent(this, EditHeadImageActivity.class), 1001);
      break;
    case R.id.headImage:
      AppLogger.info("PersonalHomePage", "robin...点击个人头像");
      if (this.userSession.getUserId().equals(this.uid))
      {
        startActivityForResult(new Intent(this, EditHeadImageActivity.class), 1001);
      }
      else
      {
        // Flag keeps onResume from reloading the profile when the image viewer closes.
        this.needsReload = true;
        Intent bigImageIntent = new Intent(this, ShowBigImageActivity.class);
        bigImageIntent.putExtra("remotepath", this.headImgUrl);
        startActivity(bigImageIntent);
      }
      break;
    case R.id.toy_liner:
      Intent toyIntent = new Intent(this, ToyActivity.class);
      toyIntent.putExtra("toys", (Serializable)this.devices);
      toyIntent.putExtra("uid", this.uid);
      startActivity(toyIntent);
      break;
    case R.id.report_other:
      showReportDialog();
      break;
    case R.id.add_friend_liner:
      // AddContactThread2 closes the dialog and tells the request's outcome once it is done.
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage(getResources().getString(R.string.Is_sending_a_request));
      this.progressDialog.setCanceledOnTouchOutside(false);
      this.progressDialog.show();
      new AddContactThread2(this, this.progressDialog).start();
      break;
    case R.id.send_message_liner:
      // The chat target is built from the values bindUserInfo stored and the name currently shown;
      // the device image is left empty.
      FriendBean friend = new FriendBean();
      friend.setUserId(this.userSession.getUserId());
      friend.setFid(this.uid);
      friend.setNickName(this.nameText.getText().toString());
      friend.setSex(this.sex);
      friend.setHeadImg(this.headImgUrl);
      friend.setDeviceImg("");
      friend.setSignature(this.signature);
      Intent chatIntent = new Intent(this, ChatActivity.class);
      chatIntent.putExtra("bean", friend);
      chatIntent.putExtra("chatType", 1);
      startActivity(chatIntent);
      break;
    default:
      break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  /**
   * Moves the highlight: the dot at currentPage gets doc_round and the dot at position gets
   * doc_round_w; nothing happens while no dots exist.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    if (this.dotViews.size() > 0)
    {
      this.dotViews.get(this.currentPage).setBackgroundResource(R.drawable.doc_round);
      this.dotViews.get(position).setBackgroundResource(R.drawable.doc_round_w);
      this.currentPage = position;
      this.lastPage = position;
    }
  }

  @Override
  public void onPageSelected(int position)
  {
  }

  @Override
  public void onPictureClick(ArrayList<String> urls, int position)
  {
    AppLogger.info("PersonalHomePage", "robin....onClickPicture()....position=" + position + " urls=" + urls);
    // Visitors just see the tapped picture enlarged; the owner gets a bottom-anchored dialog to
    // pick, shoot or delete that picture.
    if (this.isOtherUser)
    {
      Intent intent = new Intent(this, ShowBigImageActivity.class);
      intent.putExtra("remotepath", urls.get(position));
      startActivity(intent);
    }
    else
    {
      // Remembered so uploadUserInfo tags the new image with this slot, e.g. position 2 sends key
      // "bgData2".
      this.clickedPosition = position;
      Dialog dialog = new Dialog(this, R.style.dialog);
      View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_person_change_img, null);
      dialogView.findViewById(R.id.dialog_changeImg_btn_photo).setOnClickListener(new PickPhotoListener(this, dialog));
      dialogView.findViewById(R.id.dialog_changeImg_btn_take_photo).setOnClickListener(new TakePhotoListener(this, dialog));
      dialogView.findViewById(R.id.dialog_delet).setOnClickListener(new PhotoDeleteClickListener(this, position, dialog));
      dialogView.findViewById(R.id.dialog_changeImg_btn_close).setOnClickListener(new DismissDialogClickListener2(this, dialog));
      dialog.getWindow().setGravity(80);
      dialog.setContentView(dialogView);
      dialog.show();
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads on every resume, including the first after onCreate, except while needsReload is
    // set.
    if (!this.needsReload)
      loadUserInfo();
  }

  /**
   * Sends a report built from the static PlayMusicApplication.reportReason, the viewed uid and the
   * token; AddBlacklistCallback handles the reply.
   */
  public void reportUser()
  {
    HashMap params = new HashMap();
    params.put("content", PlayMusicApplication.reportReason);
    params.put("report_uid", this.uid);
    params.put("token", UserSession.getInstance(this).getToken());
    ApiClient.reportUser(this, new Gson().toJson(params).toString(), new AddBlacklistCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personal_home_page_activty);
    this.userSession = UserSession.getInstance(this);
    this.loadingDialog = DialogUtils.createLoadingDialog(this, R.string.activity_loading);
    this.bgImages = new ArrayList();
    initViews();
  }

  /**
   * Sends the token and, if non-empty, the background URL list as JSON under "jsonData", plus the
   * saved image path when one exists; the request runs on a new thread and PhotoUploadHandler
   * receives the outcome.
   */
  final void uploadUserInfo()
  {
    HashMap userInfo = new HashMap();
    userInfo.put("token", this.userSession.getToken());
    if (this.bgImages.size() > 0)
      userInfo.put("bg_img", this.bgImages);
    Gson gson = new Gson();
    HashMap params = new HashMap();
    params.put("jsonData", gson.toJson(userInfo));
    if (!TextUtils.isEmpty(this.headImagePath))
      params.put("bgData" + this.clickedPosition, this.headImagePath);
    if (this.loadingDialog != null)
      this.loadingDialog.show();
    new Thread(new DataRequestRunnable(params, this, "http://api.service.example/api.php?m=feeling&a=uploaduserinfo", new PhotoUploadHandler(this), "/api.php?m=feeling&a=uploaduserinfo")).start();
  }

  /**
   * Both branches send the token; only for another user's page is the uid added, so the server is
   * asked for that user instead of the caller.
   */
  final void loadUserInfo()
  {
    this.needsReload = false;
    HashMap params = new HashMap();
    if (this.userSession.getUserId().equals(this.uid))
    {
      params.put("token", this.userSession.getToken());
    }
    else
    {
      params.put("token", this.userSession.getToken());
      params.put("uid", this.uid);
    }
    String str = new Gson().toJson(params).toString();
    if (this.loadingDialog != null)
      this.loadingDialog.show();
    ApiClient.getUserInfo(this, str, new GetUserInfoCallback(this));
  }
}
