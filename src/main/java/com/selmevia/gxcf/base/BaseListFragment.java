/*
 * Base for paged list screens. Subclasses supply the layout manager, the adapter and request().
 * initView wires the RecyclerView and the ViewStub, and initData then attaches the adapter and the
 * pull-to-refresh listener, so initView must run first. Results come back through onSuccess or
 * onFailure, which use pagerIndex to choose between replacing the list on page 1 and appending
 * later pages. On an empty or failed first page, a view inflated from the ViewStub replaces the
 * list, and tapping its image reloads page 1. A loading dialog is built on first use and dropped
 * when dismissed.
 */
package com.selmevia.gxcf.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selmevia.gxcf.R;
import com.selmevia.gxcf.dialog.LoadingDialog;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment {
    /*当前页*/
    public int pagerIndex = 1;
    /*页大小*/
    public final int pagerSize = 20;

    public RecyclerView recycler_view;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by createAdapter in initData; onSuccess reads it without a null check, so results must
     * not be delivered before initData has run.
     */
    public BaseQuickAdapter adapter;
    public ViewStub stub_view;

    protected abstract RecyclerView.LayoutManager getLayoutManager();
    protected abstract BaseQuickAdapter createAdapter() throws Exception;

    @Override
    public abstract void request();

    @Override
    protected void initView() throws Exception {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(getLayoutManager());
        stub_view = (ViewStub) findViewById(R.id.stub_view);
    }

    @Override
    protected void initData() throws Exception {
        adapter = createAdapter();
        recycler_view.setAdapter(adapter);

        // swipeRefreshLayout is read here but not assigned anywhere in this class, so it has to be
        // set before initData runs.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerIndex = 1;
                request();
                // The spinner is switched off as soon as request() returns, not when onSuccess or
                // onFailure is called.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /*页面错误提示*/
    public void showErrorView(int res, String msg, View.OnClickListener clickListener) {
        if (recycler_view != null) {
            recycler_view.setVisibility(View.GONE);
        }

        // A ViewStub can be inflated only once and then leaves its parent. A null parent therefore
        // means the error view already exists, and setVisibility is forwarded to that inflated
        // view.
        if (stub_view.getParent() != null) {
            stub_view.inflate();
        } else {
            stub_view.setVisibility(View.VISIBLE);
        }
        // A null message falls back to errorMsg(), so subclasses that override it change the
        // default text.
        if(msg == null){
            ((TextView)findViewById(R.id.no_data)).setText(errorMsg());
        }else{
            ((TextView)findViewById(R.id.no_data)).setText(msg);
        }
        ImageView iv_error_image = (ImageView) findViewById(R.id.iv_error_image);
        iv_error_image.setOnClickListener(clickListener);
        // Passing -1 keeps whatever image the inflated layout already shows.
        if (res != -1) {
            iv_error_image.setImageResource(res);
        }
    }

    /* 错误页面消失*/
    public void goneErrorView() {
        if (recycler_view != null) {
            recycler_view.setVisibility(View.VISIBLE);
        }
        stub_view.setVisibility(View.GONE);
    }

    /*重新加载第一页*/
    public void onRefresh() {
        pagerIndex = 1;
        request();
    }

    /*请求成功*/
    public <T> void onSuccess(List<T> data) {
        super.onSuccess();
        if (pagerIndex == 1) {
            if (data == null || data.size() == 0) {
                // An empty or null first page clears the items from an earlier load. The
                // notifyDataSetChanged at the end then empties the list before the error view
                // covers it.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
                showErrorView(-1, errorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            } else {
                goneErrorView();
                adapter.setNewData(data);
                // pagerIndex advances only when page 1 had items, so an empty first page is
                // requested again as page 1.
                pagerIndex++;
            }
        } else {
            // On later pages, null is ignored and pagerIndex stays put. An empty list is still
            // appended and still advances it: with pagerIndex 3 and an empty list, nothing is
            // added and it becomes 4.
            if (data != null) {
                adapter.addData(data);
                pagerIndex++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /*请求失败*/
    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        // A failed first page swaps the list for the error view. A failed later page keeps the
        // loaded items visible and only shows a toast.
        if (pagerIndex == 1) {
            showErrorView(-1, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        } else {
            goneErrorView();
            showToast(msg);
        }
    }

    public String errorMsg() {
        return "--暂无记录--";
    }

    private LoadingDialog loadingDialog;

    /**
     * An existing dialog is reused, so the context is only used the first time the dialog is
     * built.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(context, getString(R.string.text_loading), R.mipmap.ic_dialog_loading);
            loadingDialog.show();
        }
    }

    /**
     * Clearing the field makes the next showLoadingDialog build a new dialog. If dismiss throws,
     * the exception is ignored and the old dialog stays in the field.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
            }
        }
    }
}
