/*
 * Connects ParentsInfoView to a ParentsInfoInteractorImpl that it creates itself, passing requests
 * down and listener callbacks up. Any failure, whether loading or saving, is reported to the view
 * as code 1, which the view shows as a failure toast.
 */
package com.bribeza.daisxg.app.parentsInfo;

public class ParentsInfoPresenterImpl implements ParentsInfoPresenter, OnInterLister {
	public static final String Tag = "ParentsInfoPresenterImpl";
	private ParentsInfoView infoView;
	private ParentsInfoInteractor infoInteractor;
	
	public ParentsInfoPresenterImpl(ParentsInfoView view) {
		this.infoView = view;
		this.infoInteractor = new ParentsInfoInteractorImpl(this);
	}

	@Override
	public void getParentsInfoData(String uid) {
		infoInteractor.getParentsInfoData(uid);

	}

	@Override
	public void getParentInfoOnSuccess(ParentsInfoBean bean) {
		infoView.getParentInfoData(bean);
	}

	@Override
	public void getParentInfoOnFailed() {
		// Maps every failure onto save result code 1 so the view needs only one result method.
		infoView.setParentInfoData(1);
	}

	@Override
	public void setParentsInfoData(ParentsInfoBean bean) {
		infoInteractor.setParentsInfoData(bean);		
	}

	@Override
	public void setParentInfoOnSuccess(int num) {
		infoView.setParentInfoData(num);
	}

}
