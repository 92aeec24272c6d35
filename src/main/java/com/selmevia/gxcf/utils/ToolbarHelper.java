/*
 * Builds a screen root as a white full-size FrameLayout that holds the caller's content layout
 * plus a shared title toolbar, exposing the toolbar's views as public fields. The constructor
 * order matters: initConvertView creates the frame and inflater, initView adds the content first,
 * and initToolBar inflates the toolbar last so it is drawn on top. Unless overlay is requested,
 * the content is pushed down by the toolbar's height so the two do not overlap. getContentView
 * hands back the frame for use as the screen's view.
 */
package com.selmevia.gxcf.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmevia.gxcf.R;

/**
 *
 * toolbar帮助类
 *
 */
public class ToolbarHelper {

	// 主布局
	private FrameLayout mConvertView;
	private Context mContext;
	private LayoutInflater mInflater;

	private static int[] ATTRS = { R.attr.windowActionBarOverlay,
			R.attr.actionBarSize };

	public ToolbarHelper(Context context, int layoutId, boolean overlay) {
		this.mContext = context;
		initConvertView();
		initView(layoutId, overlay);
		initToolBar();
	}

	private View mView;
	public TextView mLeftText;
	public ImageView mLeftImage;
	public TextView mTitleNameText;
	public LinearLayout mTitleLayout;
	public TextView mRightTitleText;
	public ImageView mRightImage;
	public View title_line;

	private void initConvertView() {
		mConvertView = new FrameLayout(mContext);
		mInflater = LayoutInflater.from(mContext);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mConvertView.setLayoutParams(params);
		mConvertView.setBackgroundResource(R.color.white);
	}

	private void initToolBar() {
		// Inflating with mConvertView as the root attaches the toolbar and returns the frame, so
		// the lookups below search the whole frame.
		View view = mInflater.inflate(R.layout.temp_title_toolbar, mConvertView);
		mLeftText=(TextView)view.findViewById(R.id.left_test);
		mTitleLayout=(LinearLayout)view.findViewById(R.id.title_layout);
		mTitleNameText=(TextView)view.findViewById(R.id.title_name);
		mRightTitleText=(TextView)view.findViewById(R.id.title_right);
		mLeftImage=(ImageView) view.findViewById(R.id.btn_back);
		mRightImage=(ImageView) view.findViewById(R.id.right_image);
		title_line=view.findViewById(R.id.title_line);
	}

	private void initView(int layoutId, boolean overlay) {
		// 加载内容布局
		mView = mInflater.inflate(layoutId, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// 非覆盖模式时内容下移标题栏的高度
		int height = 0;
		// In non-overlay mode the top margin is title_height plus title_height_offset; in overlay
		// mode it stays 0, and the content starts under the toolbar.
		if (!overlay) {
			height = (int) mContext.getResources().getDimension(
					R.dimen.title_height);
			height += (int) mContext.getResources().getDimension(
					R.dimen.title_height_offset);
		}
		params.topMargin = height;
		mConvertView.addView(mView, params);
	}

	public FrameLayout getContentView() {
		return mConvertView;
	}
}
