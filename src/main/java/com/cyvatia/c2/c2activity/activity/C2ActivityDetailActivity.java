/*
 * Shows one activity's detail page, starting from a ProductBean passed under "CommBean" and
 * refreshing it from the server on every resume. initData first draws from the cached bean, then
 * asks for the full detail, the user's evaluations and, until one request succeeds, a grid of
 * other activities. initView compares the bean's server time with the sign-up and activity times
 * to choose the confirm button's text, enabled state and actionType. onClick then acts on that
 * actionType: sign up, pay, join or leave the wait list, or collect. Each successful change calls
 * initDetailView so the button is redrawn from fresh data.
 */
package com.cyvatia.c2.c2activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.EvaluateBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.CommResult;
import com.cyvatia.c2._comm.entity.result.EvaluateResult;
import com.cyvatia.c2._comm.entity.result.ProductDetailResult;
import com.cyvatia.c2._comm.entity.result.ProductPayResult;
import com.cyvatia.c2._comm.entity.result.ProductResult;
import com.cyvatia.c2._comm.entity.result.SignUpResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter.ErrorFinishAdapter;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2._comm.view.MyGridView;
import com.cyvatia.c2._comm.view.MyListView;
import com.cyvatia.c2._comm.widget.ApplyActivityDialog;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2._comm.widget.CommWarnDialog;
import com.cyvatia.c2.c2activity.adapter.C2ActivityListAdapter;
import com.cyvatia.c2.commodity.activity.BuyC2ActivityActivity;

import java.util.List;

/**
 * 活动详情页
 */

public class C2ActivityDetailActivity extends BaseActivity {
	@Bind(R.id.tv_c2_title)
	TextView tvC2Title;
	@Bind(R.id.tv_subtitle)
	TextView tvSubtitle;
	@Bind(R.id.tv_follow_num)
	TextView tvFollowNum;
	@Bind(R.id.tv_status_info)
	TextView tvStatusInfo;
	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.more_GridView)
	MyGridView moreGridView;
	@Bind(R.id.commIndexPager)
	CommIndexImagePager commIndexPager;
	@Bind(R.id.tv_count_type)
	TextView tvCountType;
	@Bind(R.id.tv_count_down)
	TextView tvCountDown;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.tv_goto_evaluate)
	TextView tvGotoEvaluate;
	@Bind(R.id.layout_evaluate)
	LinearLayout layoutEvaluate;
	@Bind(R.id.listView)
	MyListView listView;

	/**
	 * Starts as the intent extra and is replaced by every successful detail response; every
	 * request here uses its id, so the extra must be present before onResume runs.
	 */
	private ProductBean productBean;

	public interface ActionType {
		String tixing = "1";
		String baoming = "2";
		String qxbaoming = "3";
		String houbu = "4";
		String qxhoubu = "5";
		String payFor = "6";
		String collect = "7";
	}

	/**
	 * Codes compared with getIsBuy() in initView to pick the button; note that canPayFor is "4"
	 * and canCancelWaitApply is "5".
	 */
	public interface IsBuyType {
		String canApply = "1";
		String canCancelApply = "2";
		String canWaitApply = "3";
		String canCancelWaitApply = "5";
		String canPayFor = "4";
		String canNotApply = "6";
	}

	/**
	 * The empty string matches no ActionType, so confirm taps do nothing until initView assigns
	 * one. The value carries over between redraws, so a branch that assigns nothing keeps the
	 * previous action.
	 */
	private String actionType = "";
	/**
	 * Set only on success, so a failed fetch of other activities is tried again on the next
	 * resume.
	 */
	private boolean initSnapTags = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c2_activity_detail);
		// Must follow setContentView, because binding looks the views up in the layout it
		// inflates.
		ButterKnife.bind(this);
		initTitle(R.drawable.btn_back, getString(R.string.app_name_c2), null);
		productBean = (ProductBean) getIntent().getSerializableExtra("CommBean");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here rather than in onCreate redraws the page after returning from the
		// purchase or evaluation screens.
		initData();
	}

	@Override
	protected void initData() {
		// Drawing the cached bean first fills the page before the detail request returns; initView
		// then runs again with the server copy.
		initView(productBean);
		initDetailView();
		initAppraiseView();
		if (!initSnapTags) {
			initSnaps();
		}
	}

	private void initDetailView() {
		ClientApi.getActivityDetail(productBean.getId(), new ErrorFinishAdapter<ProductDetailResult>() {
			@Override
			public void onSuccess(BaseResponse<ProductDetailResult> response) {
				// The server copy replaces the bean, so later clicks use its isBuy, isCollect and
				// time fields.
				productBean = response.getData().getActivity();
				initView(productBean);
			}
		});
	}

	private void initAppraiseView() {
		ClientApi.getEvaluate(productBean.getId(), new ErrorFinishAdapter<EvaluateResult>() {
			@Override
			public void onSuccess(BaseResponse<EvaluateResult> response) {
				initAppraise(response.getData());
			}
		});
	}

	private void initSnaps() {
		ClientApi.getActivityByCity("", "4", "1", new ErrorFinishAdapter<ProductResult>() {
			@Override
			public void onSuccess(BaseResponse<ProductResult> response) {
				initSnapTags = true;
				moreGridView.setAdapter(new C2ActivityListAdapter(C2ActivityDetailActivity.this, response.getData().getList(), "4"));
			}
		});
	}

	/**
	 * 初始化历史评价
	 *
	 * @param result
	 */
	private void initAppraise(EvaluateResult result) {
		// The go-evaluate link is hidden once result.isEval() is true, so each user sees it only
		// until they evaluate.
		if (result.isEval()) {
			tvGotoEvaluate.setVisibility(View.GONE);
		} else {
			tvGotoEvaluate.setVisibility(View.VISIBLE);
		}
		final List<EvaluateBean> evaluateList = result.getList();
		// The adapter reads evaluateList directly, so the result must carry a non-null list or
		// getCount throws.
		listView.setAdapter(new BaseAdapter(this) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are reused when the list gives back a convertView and inflated only when it
				// passes null.
				if (convertView == null) {
					convertView = mLayoutInflater.inflate(R.layout.item_appraise_ratingbar_show, null);
				}
				EvaluateBean bean = evaluateList.get(position);
				TextView textView = (TextView) convertView.findViewById(R.id.tv_tag_name);
				AppCompatRatingBar ratingBar = (AppCompatRatingBar) convertView.findViewById(R.id.ratingBar);
				textView.setText(bean.getName());
				ratingBar.setRating(bean.getScoreFloat());
				return convertView;
			}

			@Override
			public int getCount() {
				return evaluateList.size();
			}
		});
	}

	private void initView(ProductBean productBean) {
		if (!StringUtils.isEmpty(productBean.getName())) {
			tvTitle.setText(parseTitle(tvTitle, productBean.getName()));
		}
		if (productBean.getName() != null) {
			tvC2Title.setText(productBean.getName());
		}
		if (!StringUtils.isEmpty(productBean.getIntro())) {
			tvSubtitle.setText(productBean.getIntro());
		}
		if (productBean.getContentUrl() != null) {
			initWebView(webView, productBean.getContentUrl());
		}
		// The collect count is written only when buyNum is non-empty; otherwise the earlier text
		// stays.
		if (!StringUtils.isEmpty(productBean.getBuyNum())) {
			tvFollowNum.setText("已有" + productBean.getCollectCount() + "人收藏");
		}

		if (productBean.isCollect()) {
			tvFollowNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_like_red, 0);
		} else {
			tvFollowNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_like_grey, 0);
		}

		if (!StringUtils.isEmpty(productBean.getBuyNum())) {
			tvStatusInfo.setText("已有" + productBean.getBuyNum() + "人报名");
		}
		if (productBean.getImages() != null && productBean.getImages().size() > 0) {
			commIndexPager.setVisibility(View.VISIBLE);
			commIndexPager.setImageList(productBean.getImages(), 0, true);
		} else {
			commIndexPager.setVisibility(View.GONE);
		}

		// 根据报名与活动时间设置按钮状态和倒计时
		if (productBean.getSignUpStartTime() != null && productBean.getSignUpEndTime() != null
				&& productBean.getActivityStartTime() != null && productBean.getActivityEndTime() != null) {
			// If any of the four times is null, this whole block is skipped and the button keeps
			// its layout or earlier state. nowTime comes from the bean, not the device clock, so
			// the countdown is fixed at the value the last response reported.
			long signUpStartTime = DateUtils.parseDate(productBean.getSignUpStartTime()).getTime();
			long signUpEndTime = DateUtils.parseDate(productBean.getSignUpEndTime()).getTime();
			long startTime = DateUtils.parseDate(productBean.getActivityStartTime()).getTime();
			long endTime = DateUtils.parseDate(productBean.getActivityEndTime()).getTime();
			long nowTime = productBean.getCurrentTime();

			// The evaluation list and section appear only once the activity has started.
			if (nowTime < startTime) {
				listView.setVisibility(View.GONE);
				layoutEvaluate.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
				layoutEvaluate.setVisibility(View.VISIBLE);
			}
			tvStatusInfo.setText("已有" + productBean.getBuyNum() + "人报名\n" + productBean.getWaitNum() + "人申请候补\n允许报名" + productBean.getPersonNum() + "人");
			// Example with signUpStart 100, signUpEnd 200, start 300, end 400: now 50 counts down
			// to sign-up; now 150 with isBuy "1" shows the sign-up button; now 250 shows sign-up
			// ended; now 350 shows in progress; now 450 shows ended.
			if (nowTime < startTime) {  // 未开始
				if (nowTime < signUpStartTime) { // 未开始报名
					tvCountType.setText("距离报名开始：");
					tvCountDown.setText(DateUtils.formatDuration(nowTime, signUpStartTime));
					if (productBean.isCollect()) {
						tvConfirm.setText("取消收藏");
						actionType = ActionType.tixing;
					} else {
						tvConfirm.setText("收藏");
						actionType = ActionType.tixing;
					}
					// Whatever the collect state, this is the value left in this branch unless an
					// isBuy case below replaces it. A confirm tap then toggles the collect, just
					// as a tap on tv_follow_num does.
					actionType = ActionType.collect;
					/**
					 * 在报名未开始的时候报名
					 */
					if (productBean.getIsBuy() != null && productBean.getIsBuy().equals(IsBuyType.canPayFor)) {
						// A pending payment replaces the countdown with the payment window, given
						// in minutes by getPayTime().
						tvConfirm.setText("支付");
						actionType = ActionType.payFor;
						tvCountType.setText("等待支付");
						tvCountDown.setText("请在" + productBean.getPayTime() + "分钟内完成支付");
					} else if (productBean.getIsBuy() != null && productBean.getIsBuy().equals(IsBuyType.canCancelApply)) {
						tvConfirm.setText("取消报名");
						actionType = ActionType.qxbaoming;
						tvCountType.setText("距离活动开始：");
						tvCountDown.setText(DateUtils.formatDuration(nowTime, startTime));
					}

				} else { // 已经开始报名，未开始活动
					tvCountType.setText("距离活动开始：");
					tvCountDown.setText(DateUtils.formatDuration(nowTime, startTime));
					// When isBuy is null, the button keeps whatever text and actionType it already
					// had.
					if (productBean.getIsBuy() != null) {
						// Both bounds are strict, so sign-up counts as open only strictly between
						// the two times.
						if (nowTime > signUpStartTime && nowTime < signUpEndTime) {
							// Re-enabling here undoes a grey, disabled state left by an earlier
							// redraw of the same view.
							tvConfirm.setBackgroundResource(R.color.btn_activity);
							tvConfirm.setEnabled(true);

							/**
							 * 在报名开始的时候报名
							 */
							if (productBean.getIsBuy().equals(IsBuyType.canCancelApply)) {
								tvConfirm.setText("取消报名");
								actionType = ActionType.qxbaoming;
							} else if (productBean.getIsBuy().equals(IsBuyType.canCancelWaitApply)) {
								tvConfirm.setText("取消候补");
								actionType = ActionType.qxhoubu;
							} else if (productBean.getIsBuy().equals(IsBuyType.canApply)) {
								tvConfirm.setText("立即报名");
								actionType = ActionType.baoming;
							} else if (productBean.getIsBuy().equals(IsBuyType.canWaitApply)) {
								tvConfirm.setText("立即候补");
								actionType = ActionType.houbu;
							} else if (productBean.getIsBuy().equals(IsBuyType.canPayFor)) {
								tvConfirm.setText("支付");
								actionType = ActionType.payFor;
								tvCountType.setText("等待支付");
								tvCountDown.setText("请在" + productBean.getPayTime() + "分钟内完成支付");
							} else if (productBean.getIsBuy().equals(IsBuyType.canNotApply)) {
								tvConfirm.setText("不可报名");
								// The button is disabled just below, so a tap never reaches this
								// actionType.
								actionType = ActionType.payFor;
								tvConfirm.setBackgroundResource(R.color.grey_light);
								tvConfirm.setEnabled(false); // 无处理
							}
						} else {
							tvConfirm.setText("报名已结束");
							tvConfirm.setBackgroundResource(R.color.grey_light);
							tvConfirm.setEnabled(false); // 报名已结束
						}
					}
				}
			} else if (nowTime < endTime) {  // 已经开始，未结束
				tvCountType.setText("活动进行中");
				// tvCountDown is never set visible again in this class, so it stays hidden for the
				// rest of the screen's life.
				tvCountDown.setVisibility(View.INVISIBLE);
				tvConfirm.setText("进行中");
				tvConfirm.setBackgroundResource(R.color.grey_light);
				tvConfirm.setEnabled(false); // 无处理
			} else { // 已结束
				tvCountType.setText("活动已结束");
				tvCountDown.setVisibility(View.INVISIBLE);
				tvConfirm.setText("已结束");
				tvConfirm.setBackgroundResource(R.color.grey_light);
				tvConfirm.setEnabled(false); // 无处理
			}
		}
	}

	/**
	 * Called on every initView that has a content URL, so the page reloads on each redraw, at
	 * least twice per resume.
	 */
	private void initWebView(WebView webView, String path) {
		WebSettings webSetting = webView.getSettings();
			/*设置默认文本编码*/
		webSetting.setDefaultTextEncodingName("UTF -8");
	/*支持Javascript*/
		webSetting.setJavaScriptEnabled(true);
	//允许JS自动打开窗口
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
	//设置局部自适应
		webSetting.setUseWideViewPort(true);
	//设置全局自适应
		webSetting.setLoadWithOverviewMode(true);
	//关闭内置缩放控制
		webSetting.setBuiltInZoomControls(false);
	//设置是否支持缩放
		webSetting.setSupportZoom(false);
	//隐藏原生的缩放控件
		webSetting.setDisplayZoomControls(false);
		// super.shouldOverrideUrlLoading returns false, so links open inside this WebView instead
		// of leaving the app.
		webView.loadUrl(path);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	@OnClick({R.id.tv_goto_evaluate, R.id.tv_follow_num, R.id.tv_confirm, R.id.tv_more})
	@Override
	public void onClick(View view) {
		// BaseActivity receives the click first; the switch below handles only the ids this page
		// binds.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.tv_goto_evaluate:
				Intent intent = new Intent(this, AppraiseActivity.class);
				intent.putExtra("CommBean", productBean);
				startActivity(intent);
				break;
			case R.id.tv_follow_num:
				collect();
				break;
			case R.id.tv_confirm:
				// actionType starts as "" and is only ever set to ActionType constants, so in
				// practice an unset action takes the no-match path below.
				if (actionType == null) {
					return;
				}
				if (actionType.equals(ActionType.baoming)) {  // 报名
					prepareApply();
				} else if (actionType.equals(ActionType.payFor)) { // 支付
					// Payment reuses the sign-up request with no friends added, and that request
					// opens the purchase screen.
					applyActivity(0);
				} else if (actionType.equals(ActionType.qxbaoming)) { //取消报名
					final CommWarnDialog dialog = new CommWarnDialog(this);
					dialog.init("您已成功报名，是否确定取消报名？");
					dialog.setItemClickListener(new ItemClickListener() {
						@Override
						public void onItemClick(View view, List dataList, int position) {
							dialog.dismiss();
							// Only position 1 of the warning dialog sends the request; any other
							// position just closes it.
							if (position == 1) {
								// The same cancelEnroll call handles both cancel sign-up and
								// cancel wait list; initDetailView then loads the new isBuy state.
								ClientApi.cancelEnroll(productBean.getId(), new ErrorFinishAdapter<CommResult>() {
									@Override
									public void onSuccess(BaseResponse<CommResult> response) {
										ToastUtils.showToast("已成功取消报名");
										initDetailView();
									}
								});
							}
						}
					});
					dialog.show();
				} else if (actionType.equals(ActionType.houbu)) { // 候补
					final CommWarnDialog dialog = new CommWarnDialog(this);
					dialog.init("当前报名人数已满，您是否确定候补？");
					dialog.setItemClickListener(new ItemClickListener() {
						@Override
						public void onItemClick(View view, List dataList, int position) {
							dialog.dismiss();
							if (position == 1) {
								// The ProductPayResult is not read; success only shows a toast and
								// redraws.
								ClientApi.enroll(productBean.getId(), "0", "", "", "", new ErrorFinishAdapter<ProductPayResult>() {
									@Override
									public void onSuccess(BaseResponse<ProductPayResult> response) {
										ToastUtils.showToast("已成功候补");
										initDetailView();
									}
								});
							}
						}
					});
					dialog.show();
				} else if (actionType.equals(ActionType.qxhoubu)) { //取消候补
					final CommWarnDialog dialog = new CommWarnDialog(this);
					dialog.init("您已成功候补，是否确定取消候补？");
					dialog.setItemClickListener(new ItemClickListener() {
						@Override
						public void onItemClick(View view, List dataList, int position) {
							dialog.dismiss();
							if (position == 1) {
								ClientApi.cancelEnroll(productBean.getId(), new ErrorFinishAdapter<CommResult>() {
									@Override
									public void onSuccess(BaseResponse<CommResult> response) {
										ToastUtils.showToast("已成功取消候补");
										initDetailView();
									}
								});
							}
						}
					});
					dialog.show();
				} else if (actionType.equals(ActionType.collect)) { // 活动收藏
					collect();
				}
				break;
			case R.id.tv_more:
				startActivity(new Intent(this, C2ActivitySearchActivity.class));
				break;
		}
	}

	private void collect() {
		// Picks the toast from isCollect as it was before the request, then refetches the detail
		// so the heart icon and button match the server.
		ClientApi.collect(productBean.getId(), "3", new ErrorFinishAdapter<CommResult>() {
			@Override
			public void onSuccess(BaseResponse<CommResult> response) {
				if (productBean.isCollect()) {
					ToastUtils.showToast("取消收藏成功");
				} else {
					ToastUtils.showToast("活动收藏成功");
				}
				initDetailView();
			}
		});
	}

	/**
	 * 报名前处理代报名人数
	 */
	private void prepareApply() {
		// Only activities that allow signing up friends open the dialog; all others sign up with a
		// count of 0.
		if (productBean.isReplace()) {
			final ApplyActivityDialog dialog = new ApplyActivityDialog(this);
			dialog.getTvDialogContent().setHint("最多代报名" + productBean.getReplaceNum() + "位");
			dialog.getTvDialogContent().setInputType(InputType.TYPE_CLASS_NUMBER);
			dialog.setItemClickListener(new ItemClickListener() {
				@Override
				public void onItemClick(View v, List dataList, int position) {
					// Position 0 confirms. With the input hidden it signs up with 0. Otherwise the
					// typed number must lie in 0..getReplaceNum(). Example with replaceNum 3: "2"
					// signs up with 2, "5" shows a toast, and "" or "abc" makes parseInt throw,
					// which also shows the toast. In both error cases the dialog stays open.
					if (position == 0) { // 确认
						if (dialog.getTvDialogContent().getVisibility() != View.VISIBLE) { // 无代报名
							dialog.dismiss();
							applyActivity(0);
						} else {
							try {
								int num = Integer.parseInt(dialog.getContent());
								if (num >= 0 && num <= productBean.getReplaceNum()) {
									dialog.dismiss();
									applyActivity(num);
								} else {
									ToastUtils.showToast("请输入正确的人数");
								}
							} catch (Exception e) {
								ToastUtils.showToast("请输入正确的人数");
							}
						}
					} else if (position == 1) { // 代报名点击
						// Position 1 shows or hides the number input and swaps the button label,
						// which decides which path position 0 takes.
						if (dialog.getTvDialogContent().getVisibility() == View.VISIBLE) { // 切换为不代报名
							dialog.getTvDialogContent().setVisibility(View.GONE);
							dialog.getTvRightBtn().setText("代朋友报名");
						} else {
							dialog.getTvDialogContent().setVisibility(View.VISIBLE);
							dialog.getTvRightBtn().setText("不代朋友报名");
						}
					}
				}
			});
			dialog.show();
		} else {
			applyActivity(0);
		}
	}


	/**
	 * 申请报名
	 */
	private void applyActivity(int replaceCount) {
		// The progress indicator is closed in onFinish, after super.onFinish, not in onSuccess.
		showProgress();
		ClientApi.signUp(productBean.getId(), String.valueOf(replaceCount), new ErrorFinishAdapter<SignUpResult>() {

			@Override
			public void onSuccess(BaseResponse<SignUpResult> response) {
				Intent intent = new Intent(C2ActivityDetailActivity.this, BuyC2ActivityActivity.class);
				intent.putExtra("CommBean", productBean);
				intent.putExtra("SignUpResult", response.getData());
				// The purchase screen gets the current actionType, which is baoming for a sign-up
				// or payFor for a payment.
				intent.putExtra("actionType", actionType);
				startActivity(intent);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				closeProgress();
			}
		});
	}
}
