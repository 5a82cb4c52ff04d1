/*
 * Turns banner entries into a visible image pager whose clicks open a screen chosen from each
 * banner's target type. bindRemoteBanners fetches the list for a show type through ClientApi and
 * fills the pager only when the request succeeds with a non-empty list. bindBanners fills the
 * pager from a list the caller already holds. Both methods size the pager to 5/11 of the screen
 * width, pass 0 with the image list, and attach a listener that reads the clicked BannerBean and
 * either opens a URL or starts an activity with the pager's context. getInstance creates one
 * shared instance lazily.
 */
package com.cyvatia.c2._comm.utils;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.BannerBean;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.BannerResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.interfaces.callback.ResultExtraActionAdapter;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2.broadcast.activity.ChannelPlayDetailActivity;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.community.activity.ExpertHomeZoonActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;

import java.util.List;

/**
 * <B>BannerNavigator</B> 点击banner效果跳转页面
 */
public class BannerNavigator
{
    /**
     * The only instance, created on the first getInstance call; it holds no other state, so all
     * callers share the same navigator.
     */
    private static BannerNavigator instance;

    private BannerNavigator()
    {

    }

    public static BannerNavigator getInstance()
    {
        if (instance == null)
        {
            instance = new BannerNavigator();
        }
        return instance;
    }

    /**
     * 网络请求banner并跳转展示
     *
     * @param pager banner控件
     * @param url   banner请求地址
     */
    public void bindRemoteBanners(final CommIndexImagePager pager, String showType)
    {
        // Built before the request so the success callback can attach it; the captured pager
        // supplies the Context for every navigation.
        final ItemClickListener itemClickListener = new ItemClickListener<BannerBean>()
        {
            @Override
            public void onItemClick(View v, List<BannerBean> datas, int position)
            {
                // position indexes datas, the list the pager holds. targetType must be non-null
                // because equals is called on it. A code not matched below, for example "2", makes
                // the click do nothing.
                final BannerBean bean = datas.get(position);
                // Type "1" opens the banner's targetUrl through ShareUtils.openUrl instead of
                // starting an activity here.
                if (bean.getTargetType().equals("1"))
                    ShareUtils.openUrl(pager.getContext(), bean.getTargetUrl());
                else if (bean.getTargetType().equals("3"))
                {
                    // Type "3" passes only the target id, inside a ProductBean, under the
                    // "CommBean" extra.
                    ProductBean productBean = new ProductBean();
                    productBean.setId(bean.getTargetId());

                    Intent intent = new Intent(pager.getContext(), C2ActivityDetailActivity.class);
                    intent.putExtra("CommBean", productBean);
                    pager.getContext().startActivity(intent);

                }
                else if (bean.getTargetType().equals("4"))
                {
                    // Type "4" navigates only when productType is "1" and ignores any other
                    // product type; productType must be non-null here.
                    if (bean.getProductType().equals("1"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), ChannelPlayDetailActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);
                    }
                }
                else if (bean.getTargetType().equals("5"))
                {
                    // Type "5" splits on productType: "2" opens the podcast play list, "3" opens
                    // the video detail, and any other value does nothing.
                    if (bean.getProductType().equals("2"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), PodcastPlayListActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);
                    }
                    else if (bean.getProductType().equals("3"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), VideoPlayDetailActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);
                    }
                }							//点击跳转到专家空间
                else if (bean.getTargetType().equals("6"))
                {
                    // Unlike the other branches, the target id is sent as the plain "userId" extra
                    // and not inside a ProductBean.
                    Intent intent = new Intent(pager.getContext(), ExpertHomeZoonActivity.class);
                    intent.putExtra("userId", bean.getTargetId());
                    pager.getContext().startActivity(intent);
                }
                else if(bean.getTargetType().equals("7")) {
                    ProductBean productBean = new ProductBean();
                    productBean.setId(bean.getTargetId());
                    productBean.setName("");
                    productBean.setTitle("");
                    Intent intent = new Intent(pager.getContext(), PostTextDetailActivity.class);
                    intent.putExtra("CommBean", productBean);
                    pager.getContext().startActivity(intent);
                }
            }
        };

        // Only onSuccess is overridden, so on error the pager keeps its current visibility and
        // gets no listener.
        ClientApi.getBanner(showType, new ResultExtraActionAdapter.ErrorFinishAdapter<BannerResult>()
        {
            @Override
            public void onSuccess(BaseResponse<BannerResult> result)
            {
                // An empty list returns before setVisibility, so the pager keeps whatever
                // visibility it had; getData() and getList() must be non-null here.
                if(result.getData().getList().size() ==0) {
                    return;
                }
                pager.setVisibility(View.VISIBLE);
                // The height is 5/11 of the screen width with integer division; for example, 1080
                // px gives 5400 / 11 = 490 px. LinearLayout params fit a pager whose parent is a
                // LinearLayout.
                pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 5 * AppConfig.screenWidth / 11));
                pager.setImageList(result.getData().getList(), 0);
                pager.setItemClickListener(itemClickListener);

            }
        });
    }

    /**
     * 展示传入的banners并跳转
     *
     * @param pager banner控件
     * @param list  banner数据
     */
    public void bindBanners(final CommIndexImagePager pager, List<BannerBean> list)
    {
        // An empty list returns early, leaving the pager untouched with no listener attached; a
        // null list would fail on size().
        if(list.size() ==0) {
            return;
        }

        // Uses the same mapping as the remote variant for codes "1", "3", "4", "5" and "6"; code
        // "7" is not handled here, so such a banner does nothing when clicked.
        ItemClickListener itemClickListener = new ItemClickListener<BannerBean>()
        {
            @Override
            public void onItemClick(View v, List<BannerBean> datas, int position)
            {
                final BannerBean bean = datas.get(position);
                if (bean.getTargetType().equals("1"))
                    ShareUtils.openUrl(pager.getContext(), bean.getTargetUrl());
                else if (bean.getTargetType().equals("3"))
                {
                    ProductBean productBean = new ProductBean();
                    productBean.setId(bean.getTargetId());

                    Intent intent = new Intent(pager.getContext(), C2ActivityDetailActivity.class);
                    intent.putExtra("CommBean", productBean);
                    pager.getContext().startActivity(intent);

                }
                else if (bean.getTargetType().equals("4"))
                {
                    if (bean.getProductType().equals("1"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), ChannelPlayDetailActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);
                    }
                }
                else if (bean.getTargetType().equals("5"))
                {
                    if (bean.getProductType().equals("2"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), PodcastPlayListActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);
                    }
                    else if (bean.getProductType().equals("3"))
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setId(bean.getTargetId());
                        productBean.setName("");
                        productBean.setTitle("");
                        Intent intent = new Intent(pager.getContext(), VideoPlayDetailActivity.class);
                        intent.putExtra("CommBean", productBean);
                        pager.getContext().startActivity(intent);

                    }
                }
				//点击跳转到专家空间
                else if (bean.getTargetType().equals("6"))
                {
                    Intent intent = new Intent(pager.getContext(), ExpertHomeZoonActivity.class);
                    intent.putExtra("userId", bean.getTargetId());
                    pager.getContext().startActivity(intent);
                }
            }
        };
        pager.setVisibility(View.VISIBLE);
        // Uses the same 5/11 height as the remote path, but with RecyclerView.LayoutParams, which
        // suits a pager placed as a RecyclerView item.
        pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,5 * AppConfig.screenWidth / 11));
        pager.setImageList(list, 0);
        pager.setItemClickListener(itemClickListener);
    }
}
