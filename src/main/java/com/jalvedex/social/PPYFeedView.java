/*
 * Builds a banner widget from an inflated layout: a tinted ring and circle, a tinted lower bar, an
 * avatar image and a text switcher that fades between lines and starts on a welcome string.
 * Construction registers a state delegate with WelcomeManager and calls setURL. When connected,
 * setURL loads the user's avatar and starts a banner-news request that reports to responseHandler.
 * receivDate stores the parsed feed items, and runHandle posts a BannerTask built from them to the
 * UI thread. A click on the text opens a link chosen from the welcome state and the item at the
 * static currentTab index.
 */
package com.jalvedex.social;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalvedex.si.PapayaConfig;
import com.jalvedex.si.ResourceIds;
import com.jalvedex.si.BannerTask;
import com.jalvedex.si.BannerTaskStarter;
import com.jalvedex.si.StateDelegate;
import com.jalvedex.si.BannerResponseHandler;
import com.jalvedex.si.WelcomeManager;
import com.jalvedex.si.ConnectionManager;
import com.jalvedex.si.Logger;
import com.jalvedex.si.UiThread;
import com.jalvedex.si.JsonUtils;
import com.jalvedex.si.HttpRequest;
import com.jalvedex.si.LinkLauncher;
import com.jalvedex.si.PapayaContext;
import com.jalvedex.view.LazyImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widget that displays feeds in a rotating banner.
 */

public class PPYFeedView extends FrameLayout implements
		ViewSwitcher.ViewFactory {
				
	private ImageView circleView;//animation背景圆圈
	private ImageView ringView;//animation前景环
	private TextSwitcher bannerSwitcher;
	private boolean enableRun=true;
	
	private int backColor=0xffe8d2a6;
	private int cirColor=0xffa36d2c;
	private int textColor=0xff000000;
	private LinearLayout lowerBar;
	private LazyImageView avatarView = null;//头像
	private HttpRequest bannerRequest;
	private BannerResponseHandler responseHandler;
	private StateDelegate stateDelegate;
	private PorterDuff.Mode colorMode = PorterDuff.Mode.MULTIPLY;
	private JSONObject[] feedItems = null;
	private BannerTask feedTask=null;
	private static String welcomeText = PapayaContext.getString("papaya_welcome");
	public static int currentTab=0;
	
	public PPYFeedView(Context context) {
		super(context);
		initBannerView(context, null, 0);
	}
	public PPYFeedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBannerView(context, attrs, 0);
	}
	public PPYFeedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initBannerView(context, attrs, defStyle);
	}
	/**
	 * initial components
	 */
	private void initBannerView(Context context, AttributeSet attrs,
			int defStyle) {
		// Inflates the layout into this view itself, so each findViewById below searches its
		// children; a missing id gives null and the next call on it throws.
		inflate(getContext(), ResourceIds.layoutID("banner"), this);
		
		// Captured so the anonymous click listener can reach this view's context.
		final PPYFeedView feedView=this;
		
		findViewById(ResourceIds.layoutID("banner"));
		ringView=(ImageView)findViewById(ResourceIds.id("ring"));
		ringView.setColorFilter(cirColor, colorMode);
		
		circleView=(ImageView)findViewById(ResourceIds.id("circle"));
		circleView.setColorFilter(backColor, colorMode);
		
		findViewById(ResourceIds.id("ppyicon"));
		
		lowerBar=(LinearLayout)findViewById(ResourceIds.id("lowlinear"));
		lowerBar.getBackground().setColorFilter(backColor, colorMode);
		
		avatarView=(LazyImageView)findViewById(ResourceIds.id("avaicon"));
		
		bannerSwitcher=(TextSwitcher)findViewById(ResourceIds.id("bantext"));		
		// The factory must be set before setText, because the switcher creates its two TextViews
		// through makeView.
		bannerSwitcher.setFactory(this);
		
		
		bannerSwitcher.setText(welcomeText);
		
		bannerSwitcher.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Checks run in order: a forced welcome wins, then loaded feed items, and
				// otherwise the home tab opens.
				if (WelcomeManager.getInstance().isForceShowWelcome()) {
					try {
						WelcomeManager.getInstance().showWelcome(PapayaContext.getApplicationContext());
					} catch  (Exception e) {
						Logger.e(e, "Failed to showWelcome");
					}
				} else if (feedItems != null) {
					try {
						// Tab 0 still showing the welcome text opens the home page instead of item
						// 0's link; currentTab is static, so every instance shares it, and it must
						// be a valid index into feedItems.
						if (currentTab == 0 && ((TextView)bannerSwitcher.getCurrentView()).getText().equals(PapayaContext.getString("papaya_welcome"))){
							LinkLauncher.openPRIALink(feedView.getContext(),"static_home","home");
						}else if ("".equals(feedItems[currentTab].getString("tabname"))) {
							LinkLauncher.openPRIALink(feedView.getContext(),feedItems[currentTab].getString("url"));
							
						} else {
							LinkLauncher.openPRIALink(feedView.getContext(),
									"static_home", feedItems[currentTab].getString("tabname"));
						}
					} catch (JSONException e) {
						Logger.e("failed openRPINALink error: %s", e);
					}
				} else {
					LinkLauncher.openPRIALink(feedView.getContext(), "static_home", "home");		
				}
			}
		});

		

		Animation in = AnimationUtils.loadAnimation(getContext(), ResourceIds
				.animID("fade_in"));
		Animation out = AnimationUtils.loadAnimation(getContext(), ResourceIds
				.animID("fade_out"));
		bannerSwitcher.setInAnimation(in);
		bannerSwitcher.setOutAnimation(out);
		
		// Requests started in setURL report their results to this handler.
		responseHandler=new BannerResponseHandler(this);
		
		stateDelegate=new StateDelegate(this);
		WelcomeManager.getInstance().addDelegate(stateDelegate, true);
		// With false, the avatar is fetched only if none is shown yet, and the feed only if no
		// items are loaded.
		setURL(false);
	}
	
	public int getBackColor() {
		return backColor;
	}	
	
	public int getCirColor() {
		return cirColor;
	}		

	public HttpRequest getReq() {
		return bannerRequest;
	}	
	
	public TextSwitcher getSw() {
		return bannerSwitcher;
	}	
	
	public int getTextColor() {
		return textColor;
	}	
	
	public boolean isenableRun() {
		return enableRun;
	}	
	
	/**
	 * The switcher calls this for each of its children, so textColor is applied as it stands at
	 * creation; setTextColor recolours views made earlier.
	 */
	public View makeView() {
		TextView t = new TextView(getContext());
		t.setTextColor(textColor);
		t.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		t.setLayoutParams(params);
		t.setEllipsize(TextUtils.TruncateAt.END);
		t.setTextSize(12);
		return t;
	}
	
	public void receivDate(JSONArray feedArray,String str) {
		
		// fall back to the given array when the string is not valid JSON
		try {
			feedArray = new JSONArray(str);
		} catch (Exception e) {
		}
		
		// A null or empty array keeps the previous feedItems, so a bad response does not blank the
		// banner; for example, two parsed objects give feedItems a length of 2.
		if(feedArray!=null && feedArray.length()!=0){
			feedItems=null;
			feedItems=new JSONObject[feedArray.length()];		
			for(int i = 0; i < feedArray.length(); i++) {
				
				feedItems[i] =JsonUtils.getJsonObject(feedArray,i);
				
			}
		}	
	}	
	
	/**
	 * remove in and out animation of TextSwitcher 
	 */
	public void removeAnimation(){
		if (bannerSwitcher!=null){
			bannerSwitcher.setInAnimation(null);
			bannerSwitcher.setOutAnimation(null);
		}
	}
	
	/**
	 * Returns at once when there are no items; otherwise it builds a new BannerTask on the UI
	 * thread from the current array and posts a BannerTaskStarter only when that task holds items.
	 */
	public void runHandle() {
		if(feedItems == null || feedItems != null && feedItems.length == 0) {
			// no feed items to show
			return;
		}
		final PPYFeedView feedView = this;	
		UiThread.post(new Runnable() {
			public void run() {
				feedTask = new BannerTask(feedView, feedItems);	
				if (feedTask.feedItems!=null&&feedTask.feedItems.length!=0){
					feedTask.post(new BannerTaskStarter(feedTask));
				}
			}
		});
	}	

	public void setBackColor(int backColor) {
		this.backColor = backColor;
		
		if(circleView!=null){
			circleView.setColorFilter(backColor, colorMode);
		}
		if(lowerBar!=null){
			lowerBar.getBackground().setColorFilter(backColor, colorMode);
		}
	}	
	
	public void setCirColor(int cirColor) {
		this.cirColor = cirColor;
		if(ringView!=null){
			ringView.setColorFilter(cirColor, colorMode);
		}
	}	
	
	/**
	 * Stores the flag. When it is enabled and the switcher exists, any earlier task reference is
	 * dropped and runHandle starts a new one; when it is disabled, the reference is only cleared.
	 */
	public void setRunThread(boolean flag) {
		setenableRun(flag);
		if(isenableRun()&&bannerSwitcher!=null){
			if(feedTask==null){
				runHandle();
			}else{		
				feedTask=null;
				runHandle();
			}
		}else{
			feedTask=null;
		}
	}	
	
	protected void setSw(TextSwitcher sw) {
		this.bannerSwitcher = sw;
	}	
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		
		// Both the shown and the hidden child are recoloured because the switcher alternates
		// between the two.
		if(bannerSwitcher!=null){
			((TextView)bannerSwitcher.getCurrentView()).setTextColor(textColor);
			((TextView)bannerSwitcher.getNextView()).setTextColor(textColor);
		}

	}	
	
	public void setURL(boolean force) {
		// force skips the already-loaded checks, but nothing is fetched while disconnected.
		if ((force || avatarView.getDrawable() == null)&&ConnectionManager.getInstance().isConnected()) {
			final String avatarURL = PPYSocial.getAvatarUrlString(PPYSession
					.getInstance().getUID());
			avatarView.setImageUrl(avatarURL);
		}	
		
		if((force || feedItems == null)&&ConnectionManager.getInstance().isConnected()){
			String url = PapayaConfig.BASE_URL + "bannernews?uid="
			+ PPYSession.getInstance().getUID();
			// The request is created once, using the uid at that moment, and is reused on later
			// calls, so its URL does not follow a later uid change.
			if (bannerRequest == null) {
				bannerRequest = new HttpRequest(JsonUtils.createURL(url), false);
			}
			bannerRequest.setDelegate(responseHandler);
			bannerRequest.start(true);
		}
		
	}
	
	public void setenableRun(boolean enableRun){
		this.enableRun=enableRun;
	}

}
