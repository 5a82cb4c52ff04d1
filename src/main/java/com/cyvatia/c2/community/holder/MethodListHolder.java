/*
 * Holds the views of one method row and fills them from a ProductBean in init. The row shows the
 * title, the content stripped of HTML, the author, the time, the counts, an optional category and
 * an optional cover. Each optional view is shown or hidden on every call, so a reused row does not
 * keep another bean's state.
 */
package com.cyvatia.c2.community.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.utils.StringUtils;

public class MethodListHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_type)
    public TextView tvType; // 类别
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_content)
    public TextView tvContent; // 内容
    @Bind(R.id.layout_cover)
    public View layout_cover; // 封面
    @Bind(R.id.iv_cover)
    public ImageView ivCover;
    @Bind(R.id.iv_user)
    public ImageView ivUser;
    @Bind(R.id.tv_user)
    public TextView tvUser; // 用户名
    @Bind(R.id.tv_time)
    public TextView tvTime; // 发布时间
    @Bind(R.id.tv_discuss_num)
    public TextView tvDiscussNum; // 发言数量
    @Bind(R.id.tv_like)
    public TextView tvLikeNum; // 点赞、喜欢数量


    public MethodListHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from this row's view, so it must run before init touches
        // them.
        ButterKnife.bind(this, itemView);
    }

    public void init(ProductBean bean) {
        tvTitle.setText(bean.getTitle());
        // The content is checked after HTML is stripped, so content made only of tags still hides
        // the text view.
        if (StringUtils.isEmpty(StringUtils.stripHtml(bean.getContent()))){
            tvContent.setVisibility(View.GONE);
            tvContent.setText(StringUtils.stripHtml(bean.getContent()));
        }else{
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(StringUtils.stripHtml(bean.getContent()));
        }
        tvUser.setText(bean.getNickName());
        tvTime.setText(bean.getAddTime());
        tvDiscussNum.setText(bean.getCommentCount());
        tvLikeNum.setText(bean.getLikesCount());
        // A null category hides its label; an empty string would still show an empty label.
        if (bean.getTypeName()!=null) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(bean.getTypeName());
        } else tvType.setVisibility(View.GONE);

        // Only the first image is shown, loaded at its original size; a null or empty image list
        // hides the whole cover block.
        if (bean.getImages()!=null&&bean.getImages().size()>0){
            // 有大图
            layout_cover.setVisibility(View.VISIBLE);
            Glide.with(ivCover.getContext()).load(bean.getImages().get(0).getOriginalImage())
                    .into(ivCover);
        } else
            // 没有大图
            layout_cover.setVisibility(View.GONE);

        // Nothing is loaded when there is no head image; the avatar view is cleared instead.
        if (bean.getHeadImage()!=null) {
            // The avatar uses the compressed image, while the cover uses the original.
            Glide.with(ivUser.getContext()).load(bean.getHeadImage().getCompressImage())
                     .into(ivUser);
        } else {
            // Clearing any pending load and the drawable keeps a reused row from showing the
            // previous author's avatar.
            Glide.clear(ivUser);
            ivUser.setImageDrawable(null);
        }
    }
}
