/*
 * Presenter for the post-detail screen. It passes load, like and reply requests from the view to
 * two interactors it creates in its constructor. Both interactors get this object as their
 * listener. Their results come back through the OnInterLister callbacks, which turn interactor
 * result codes into calls on the view. The reply popup and the reply list adapter both end up in
 * addReBBs, so every reply goes through the same interactor call.
 */
package com.bribeza.daisxg.app.bbs_details;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.bbs.BBSZanOrReplyInter;
import com.bribeza.daisxg.app.bbs.BBSZanOrReplyInteractorImpl;
import com.bribeza.utils.PopWindowManager;
import com.bribeza.utils.UserPreferences;

import java.util.List;

public class BBSDetailsPresenterImpl implements BBSDetailsPresenter,OnInterLister {
	public static final String Tag="BBSDetailsPresenterImpl";
private BBSDetailsInteractor bbsDetailsInteractor;
private BBSDetailsView bbsDetailsView;

private BBSZanOrReplyInter bbsZanOrReplyInter;
	public BBSDetailsPresenterImpl(BBSDetailsView bbsDetailsView) {
		this.bbsDetailsView=bbsDetailsView;
		bbsDetailsInteractor=new BBSDetailsInteractorImpl(this);
		bbsZanOrReplyInter=new BBSZanOrReplyInteractorImpl(this);
	}
	@Override
	public void getBBSData(String id, String page) {
		bbsDetailsInteractor.getBBSData(id, page);
	}
	@Override
	public void getInterDataOnSuccess(BBSDetailsBean beans,
			List<ReBBSDetailsBean> rebeans) {
		bbsDetailsView.getBBSData(beans, rebeans);
	}
	
	@Override
	public void dianzan(String pid) {
		bbsZanOrReplyInter.zan(pid, UserPreferences.xmid, "2");
	}
	@Override
	public void getIterZanOnSuccess(int state) {
		// Like results: codes 1 and 3 report failure, 2 reports success, and 4 asks the view to
		// show the like as already marked; any other code changes nothing.
		switch (state) {
		case 1:
		case 3:
			bbsDetailsView.zanOnFailed();
			break;
		case 2:
			bbsDetailsView.zanOnsuccess();
			break;
		case 4:
			bbsDetailsView.zanIsRed();
		default:
			break;
		}
	}
	@Override
	public void resDelPost(int result) {
		
	}
	@Override
	public void showEvaWindow(Activity activity,int layout,final String pid,final int type) {
		// Builds a popup from the given layout and anchors it on the activity's decor view. Its
		// confirm button sends the typed text through addReBBs with the same pid and type, then
		// hides the popup.
		new PopWindowManager(activity,layout){
			@Override
			public void onViewLister(View contentView, final PopWindowManager manager) {
				final EditText editText=(EditText) contentView.findViewById(R.id.edt_reply);
				Button button=(Button) contentView.findViewById(R.id.btn_reply_ok);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						addReBBs(pid, editText.getText().toString(),type);
						manager.hideWindow();
					}
				});
			}		
		}.showWindows(activity.getWindow().getDecorView());
	}
	@Override
	public void addReBBs(String pid, String Content,int type) {
		this.pid=pid;
		// The sender is the user id held in UserPreferences.xmid; the type chooses what kind of
		// reply the interactor sends (1 from the post list, 2 from the detail replies).
		bbsZanOrReplyInter.addReBBs(pid,UserPreferences.xmid, "2", Content,type);
	}
	private String pid;
	@Override
	public void getInterReplay(int state) {
		// Reply results use the same codes as likes: 1 and 3 are failure, 2 is success, and any
		// other code is ignored.
		switch (state) {
		case 1:
		case 3:
			bbsDetailsView.showReFailed();
			break;
		case 2:
			bbsDetailsView.showReSuccess();
			break;

		default:
			break;
		}
	}
	@Override
	public void showReReply() {
		bbsDetailsView.showReReply();
	}
}
