/*
 * Presenter for the board list screen, the city picker and the add-post screen, sitting between
 * those views and the LookInteractor and BBSZanOrReplyInter interactors. Each constructor sets
 * only the view it receives, so the callbacks that reach a view expect the constructor that set
 * that view. Requests go out through the interactors, and results come back through the
 * OnInterLister callbacks, which translate status codes into view calls. The isRefresh and
 * isFirstLoad flags carry state from a request to its callback.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.bbs.BBSZanOrReplyInter;
import com.bribeza.daisxg.app.bbs.BBSZanOrReplyInteractorImpl;
import com.bribeza.utils.PopWindowManager;
import com.bribeza.utils.UserPreferences;

import java.util.List;

public class LookPresenterImpl implements LookPresenter, CityPresenter,
		OnInterLister {
	private static final String TAG = "LookPresenterImpl";
	private LookInteractor interactor;
	private LookView lookView;
	private BBSAddView bbsAddView;
	private CityView cityView;
	/**
	 * When true, the next successful list load also hands the image list to the view, then the
	 * flag is cleared, so images are sent only once.
	 */
	private boolean isFirstLoad = false;
	/**
	 * Set by refreshBBSItem and read and cleared by whichever list callback arrives next: success,
	 * end of list, or failure.
	 */
	private boolean isRefresh = false;
	private BBSZanOrReplyInter bbsZanOrReplyInter;

	/**
	 * Only the LookView constructor creates bbsZanOrReplyInter, so like, reply and delete calls
	 * need an instance built with a LookView.
	 */
	public LookPresenterImpl(BBSAddView bbsAddView) {
		this.bbsAddView = bbsAddView;
		interactor = new LookInteractorImpl(this);
	}

	public LookPresenterImpl(CityView cityView) {
		this.cityView = cityView;
		interactor = new LookInteractorImpl(this);
	}

	public LookPresenterImpl(LookView lookView) {
		this.lookView = lookView;
		interactor = new LookInteractorImpl(this);
		bbsZanOrReplyInter = new BBSZanOrReplyInteractorImpl(this);
	}

	@Override
	public void getListandImgData(int page, String rid) {
		interactor.getBBSData(page, rid);
	}

	@Override
	public void getInterBbsListOnSuccess(List<BBSItemBean> bbslist,
			List<ImgItemBean> imglist) {
		// For example, refreshBBSItem sets the flag, then on success the view is told to refresh
		// before it receives the new posts.
		if (isRefresh) {
			isRefresh = false;
			lookView.refresh();
		}
			lookView.getBbsAndImgList(bbslist);
			if (isFirstLoad) {
				lookView.getImgList(imglist);
				isFirstLoad = false;
			}
	}

	@Override
	public void getInterBbsListOnFailed() {
		// The flag is passed before it is cleared, so the view can tell a failed refresh from a
		// failed page load.
		lookView.bbsListOnFailed(isRefresh);
		isRefresh = false;
	}

	@Override
	public void setIsFristLoad(Boolean flag) {
		isFirstLoad = flag;
	}

	@Override
	public void refreshBBSItem(String rid) {
		Log.e(TAG, "is refresh");
		isRefresh = true;
		// A refresh always reloads page 0.
		interactor.getBBSData(0, rid);
	}

	@Override
	public void getInterCityOnSuccess(List<CityItemBean> list) {
		cityView.setItem(list);
	}

	@Override
	public void getInterCityOnFailed() {
		cityView.getCityFailed();
	}

	@Override
	public void getCity() {
		// The no-argument form requests type 1 with rid 0.
		getCity(1, 0);
	}

	@Override
	public void getCity(int type, int rid) {
		interactor.getCityData(type, rid);
	}

	@Override
	public void addBBSItem(String tid, String img, String content, String rid) {
		
		Log.d(TAG, content);
		// Posts under the current user id from UserPreferences.xmid, with the fixed value "2".
		interactor.addBBSData(tid, UserPreferences.xmid,rid, "2", img, content);
	}

	@Override
	public void getInterBbsAdd(int state) {
		// Only state 2 counts as success; on success the add screen is also closed through goback.
		if (state != 2) {
			bbsAddView.addOnFailed();
		} else {
			bbsAddView.addOnSuccess();
			bbsAddView.goback();
		}
		
	}

	@Override
	public void getInterBbsIsOver() {
		if (isRefresh) {
			isRefresh = false;
			lookView.refresh();
		}
		lookView.bbsIsOver();
	}

	@Override
	public void dianzan(String pid) {
		bbsZanOrReplyInter.zan(pid, UserPreferences.xmid, "2");
	}

	@Override
	public void getIterZanOnSuccess(int state) {
		// State 2 means the like succeeded, 1 and 3 mean failure, 4 goes to zanIsRed; any other
		// code does nothing.
		switch (state) {
		case 1:
		case 3:
			lookView.zanOnFailed();
			break;
		case 2:
			lookView.zanOnsuccess();
			break;
		case 4:
			lookView.zanIsRed();
			break;
		}
		
	}

	@Override
	public void getInterReplay(int state) {
		// State 2 shows the reply as sent and 1 or 3 as failed; other codes are ignored.
		switch (state) {
		case 1:
		case 3:
			lookView.showReFailed();
			break;
		case 2:
			lookView.showReSuccess();
			break;
		}
	}

	@Override
	public void showEvaWindow(Activity activity, int layout, final String pid, int type) {
		// The popup subclass wires its own reply button when its view is built; pressing it sends
		// the typed text as a reply to pid and hides the popup.
		final PopWindowManager manager = new PopWindowManager(activity, layout) {
			
			@Override
			public void onViewLister(View contentView,final PopWindowManager manager) {
				final EditText editText = (EditText) contentView.findViewById(R.id.edt_reply);
				Button button = (Button) contentView.findViewById(R.id.btn_reply_ok);
				button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						addReBBs(pid, editText.getText().toString(), 0);
						manager.hideWindow();
					}
				});
				
			}
		};
		
		manager.showWindows(activity.getWindow().getDecorView());
	}

	@Override
	public void addReBBs(String pid, String Content, int type) {
		// Forwards pid and text with the current user id and the fixed values "2" and 1.
		bbsZanOrReplyInter.addReBBs(pid, UserPreferences.xmid, "2", Content, 1);
	}

	@Override
	public void deleteMypost(String pid) {
		bbsZanOrReplyInter.deleteMypost(pid, UserPreferences.xmid, "2");
	}

	@Override
	public void resDelPost(int state) {
		lookView.resDelPost(state);		
	}

	@Override
	public void load(String img) {
		lookView.loadimageview(img);		
	}

}
