/*
 * Shows a share popup for a SendFlashDetailBean passed in the intent extra "bean", so the user can
 * post its title, link and picture to WeChat friends, WeChat Moments, QQ or QZone. onCreate loads
 * the layout, registers the activity with the application, reads the bean, and then runs initView
 * before initShares. initView wires the clicks and shows the WeChat rows, and initShares registers
 * the platform handlers and derives mTitle and mlink. Each tap builds one platform-specific
 * content object, which shareToWX or share fills and posts through the shared mController. The
 * activity closes when posting starts, when it completes, or when the outer area is tapped.
 */
package com.welvavex.module.sendFlash.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvavex.R;
import com.welvavex.common.base.BaseActivity;
import com.welvavex.common.base.Constants;
import com.welvavex.common.base.YananApplication;
import com.welvavex.common.data.mode.NetworkConstants;
import com.welvavex.module.sendFlash.bean.SendFlashDetailBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class SLLoveDetailShare extends BaseActivity implements View.OnClickListener {

    private RelativeLayout wx, wxCircle, qq, room;
    private LinearLayout popWindow;//整个弹框
    private LinearLayout ll_wx_maybey_hidden;//如果未填写微信appID和秘钥，隐藏微信和朋友圈
    private LinearLayout ll_main_bg;//主背景
    /**
     * Both share methods set their content on this one controller just before posting, so each
     * post sends whatever content was set last.
     */
    final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    /**
     * mlink and mTitle stay empty strings unless initShares finds a bean, so the share content
     * never gets a null title or link from here.
     */
    private String mlink = "";
    private String mContent = "";// 文字内容
    private String mTitle = "";
    private SendFlashDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_information_share);
        YananApplication.getInstance().pushOneActivity(this);
        // This is null when the intent carries no "bean" extra; initShares only fills the title
        // and link when it is present.
        bean = (SendFlashDetailBean) getIntent().getSerializableExtra("bean");
        initView();//分享控件
        initShares();//初始化分享数据
    }

    public void initView() {
        popWindow = (LinearLayout) findViewById(R.id.ll_popweindow);
        wx = (RelativeLayout) findViewById(R.id.rl_wx_share);
        wxCircle = (RelativeLayout) findViewById(R.id.rl_wx_circle_share);
        qq = (RelativeLayout) findViewById(R.id.rl_qq_share);
        room = (RelativeLayout) findViewById(R.id.rl_room_share);
        popWindow.setOnClickListener(this);
        wx.setOnClickListener(this);
        wxCircle.setOnClickListener(this);
        qq.setOnClickListener(this);
        room.setOnClickListener(this);
        ll_wx_maybey_hidden = (LinearLayout) findViewById(R.id.ll_wx_maybey_hidden);
        ll_main_bg = (LinearLayout) findViewById(R.id.ll_main_bg);
        // The WeChat rows are shown only for a non-empty app ID, the same test initShares uses to
        // register WeChat handlers. In that case the larger background is used and the QQ row's
        // margins are reset to zero.
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            ll_wx_maybey_hidden.setVisibility(View.VISIBLE);//显示微信和朋友圈
            ll_main_bg.setBackgroundResource(R.drawable.share_bg);//有微信和朋友圈  背景大一点
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) qq.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            qq.setLayoutParams(params);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_popweindow://点击窗口外默认隐藏
                finish();
                break;
            case R.id.rl_wx_share:
                // Only WeChat friends goes through shareToWX. Moments, QQ and QZone use share,
                // whose body is the same; only the content type and the target platform differ.
                shareToWX(new WeiXinShareContent(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_wx_circle_share:
                share(new CircleShareContent(), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rl_qq_share:
                share(new QQShareContent(), SHARE_MEDIA.QQ);
                break;
            case R.id.rl_room_share:
                share(new QZoneShareContent(), SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化分享数据
     */
    private void initShares() {
        //分享配置
        try {
            // Prints the configured WeChat app ID to standard output; the try block only wraps
            // this print.
            System.out.println("0321-----?>>>>>" + Constants.SHARE_WX_APP_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置微信分享数据
        if (Constants.SHARE_WX_APP_ID.length() > 0) {
            UMWXHandler wxHandler = new UMWXHandler(this, Constants.SHARE_WX_APP_ID,
                    Constants.SHARE_WX_APP_SECRET);
            wxHandler.addToSocialSDK();
            // 支持微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(this, Constants.SHARE_WX_APP_ID,
                    Constants.SHARE_WX_APP_SECRET);
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();
        }

        // QQ
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, Constants.SHARE_QQ_APP_ID,
                Constants.SHARE_QQ_APP_KEY);
        qqSsoHandler.addToSocialSDK();
        // 添加QQ空间支持
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, Constants.SHARE_QQ_APP_ID,
                Constants.SHARE_QQ_APP_KEY);
        qZoneSsoHandler.addToSocialSDK();

        // 设置分享内容
        if (bean != null) {
            // The title is used both as the text field here and as the share title. The link is
            // PRODUCT_SHARE followed by the bean id, so an id of 42 appends "42" to that prefix.
            mContent = bean.getTitle();// 文字内容
            mlink = Constants.PRODUCT_SHARE + bean.getId();
            mTitle = bean.getTitle();
        }
    }

    /**
     * 分享到微信好友
     */
    private void shareToWX(BaseShareContent baseShareContent, SHARE_MEDIA share_media) {
        if (bean.getPic().length() == 0) {
            baseShareContent.setShareImage(new UMImage(this, R.mipmap.project_icon));
        } else {
            if (!bean.getListMainPic().get(0).getPic().matches("https?://.*")) {
                baseShareContent.setShareImage(new UMImage(this, NetworkConstants.IMG_SERVE + bean.getListMainPic().get(0).getPic()));
            } else {
                baseShareContent.setShareImage(new UMImage(this, bean.getListMainPic().get(0).getPic()));
            }
        }

        // The body text is a fixed slogan whatever the bean holds; the title and target link come
        // from initShares.
        baseShareContent.setShareContent("汉滨老百姓自己的平台");

        baseShareContent.setTitle(mTitle);
        baseShareContent.setTargetUrl(mlink);
        mController.setShareMedia(baseShareContent);
        // The listener closes this popup at both ends of the post.
        mController.postShare(this, share_media, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {
                // The activity finishes as soon as posting starts, so the popup is gone while the
                // platform's own screen is open.
                finish();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // Only code 200 shows the success toast; any other code closes without a message.
                if (eCode == 200) {
                    Toast.makeText(SLLoveDetailShare.this, "分享成功", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    //其他分享
    private void share(BaseShareContent baseShareContent, SHARE_MEDIA share_media) {
        if (bean.getPic().length() == 0) {
            baseShareContent.setShareImage(new UMImage(this, R.mipmap.project_icon));
        } else {
            if (!bean.getListMainPic().get(0).getPic().matches("https?://.*")) {
                baseShareContent.setShareImage(new UMImage(this, NetworkConstants.IMG_SERVE + bean.getListMainPic().get(0).getPic()));
            } else {
                baseShareContent.setShareImage(new UMImage(this, bean.getListMainPic().get(0).getPic()));
            }
        }

        baseShareContent.setShareContent("汉滨老百姓自己的平台");
        baseShareContent.setTitle(mTitle);
        baseShareContent.setTargetUrl(mlink);
        mController.setShareMedia(baseShareContent);
        mController.postShare(this, share_media, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {
                // Finishing here means onComplete may run after the activity has already been
                // finished; the toast still uses this activity as its context.
                finish();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // 200 is the only code treated as success, and every result ends with finish().
                if (eCode == 200) {
                    Toast.makeText(SLLoveDetailShare.this, "分享成功", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }
}
