/*
 * Binds CustomTextBean items to one of two layouts by their type: type 1 gets the editable custom
 * row, any other type gets a plain text row. A click only changes selection or the effect when the
 * widget in use in AIWidgetContext is a custom-text effect. In that case most items apply at once:
 * the clicked bean becomes the only selected one, its id is stored, and a SetAIWidget event is
 * sent with the widget's own text. The item with id 100 instead opens TextEffectInputFragment and
 * applies only after non-empty text comes back, saving that text through
 * AiwidgetConfig.setCustomText. Selection state lives in the beans of dataList and is redrawn with
 * notifyDataSetChanged.
 */
package com.duowan.live.aiwidget.adapter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.auk.ArkUtils
import com.duowan.auk.ArkValue
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.aiwidget.R
import com.duowan.live.aiwidget.callback.ITextEffectInputCallback
import com.duowan.live.aiwidget.config.AiwidgetConfig
import com.duowan.live.aiwidget.model.CustomTextBean
import com.duowan.live.aiwidget.util.AIWidgetFileUtil
import com.duowan.live.aiwidget.view.TextEffectInputFragment
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean

/**
 * mContext is used only to reach a FragmentManager for the input dialog, so it must be a
 * ContextThemeWrapper whose base context is a FragmentActivity.
 */
class CustomTextEffectAdapter(ctx: Context) : BaseRecyclerAdapter<CustomTextBean>() {
    val mContext = ctx

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder<CustomTextBean, out BaseRecyclerAdapter<CustomTextBean>> {
        return CustomTextViewHolder(view, viewType)
    }

    override fun getLayoutResource(viewType: Int): Int {
        // viewType 1 maps to the custom layout; every other value, including the 0 returned for a
        // null bean, maps to the text layout.
        return if (viewType == 1) R.layout.hyzs_texteffect_custom_item else R.layout.hyzs_texteffect_text_item
    }

    override fun getItemViewType(position: Int): Int {
        val bean = dataList[position]
        return bean?.type ?: 0
    }

    inner class CustomTextViewHolder(itemView: View, viewType: Int) : ItemViewHolder<CustomTextBean, CustomTextEffectAdapter>(itemView, viewType) {

        var mIvEdit: ImageView? = null
        var mRlEdit: RelativeLayout? = null
        private var mRootView: View? = null
        var mTextView: TextView? = null
        override fun initView(view: View) {
            mRootView = view
            mTextView = view?.findViewById(R.id.tv_text)
            // Only the custom layout has the edit views, so on text rows they stay null and the ?.
            // writes to them in setData are skipped.
            if (mViewType == 1) {
                mIvEdit = view?.findViewById(R.id.iv_edit)
                mRlEdit = view?.findViewById(R.id.rl_edit)
            }
        }

        override fun setData(data: CustomTextBean?, pos: Int) {
            if (data != null && data.type == 0) {
                mTextView?.background = ArkValue.gContext.getDrawable(R.drawable.hyzs_texteffect_item_bg)
                mTextView?.isSelected = data.selected
                mTextView?.text = data.text
            } else if (data != null && data.type == 1) {
                mRlEdit?.isSelected = data.selected
                // Saved custom text takes priority over the bean's default, and null or empty
                // saved text falls back to data.text.
                mTextView?.text = if (AiwidgetConfig.getCustomText().isNullOrEmpty()) data.text else AiwidgetConfig.getCustomText()
                // The edit icon shows only when the displayed text differs from the bean's
                // default, so a saved text equal to the default also hides it.
                mIvEdit?.visibility = if (mTextView?.text == data.text) View.GONE else View.VISIBLE
            }

            // The listener is replaced on every bind and captures this bind's data, so a recycled
            // row always acts on its current bean.
            mRootView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val aiWidget = AIWidgetContext.getInstance().useAIWidget
                    // If the in-use widget is not a custom-text effect, the click changes nothing
                    // and only reaches the redraw below.
                    if (AIWidgetFileUtil.isCustomTextEffect(aiWidget)) {
                        // The item with id 100 goes through the input dialog instead of applying
                        // immediately.
                        if (data?.id == 100) {
                            val taskBackgroundDialog: TextEffectInputFragment = TextEffectInputFragment(object : ITextEffectInputCallback {
                                override fun onTextInputCallback(text: String) {
                                    // Empty input cancels: selection, stored id, saved text and
                                    // the rendered effect all stay as they were.
                                    if (text.isEmpty()) {
                                        return
                                    }
                                    // Clearing every bean before selecting this one keeps exactly
                                    // one bean selected.
                                    dataList.forEach { it.selected = false }
                                    AiwidgetConfig.setUsingTextEffectId(data!!.id)
                                    data?.selected = true
                                    mTextView?.text = text
                                    mIvEdit?.visibility = View.VISIBLE
                                    mRlEdit?.isSelected = true
                                    AiwidgetConfig.setCustomText(text)
                                    // The event is built from the widget captured at click time,
                                    // with the user's text attached as customText.
                                    ArkUtils.send(AIWidgetEvent.SetAIWidget(aiWidget.filePath, aiWidget.id.toString(), AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc).apply {
                                        customText = text
                                    }))
                                    notifyDataSetChanged()
                                }
                            }, AiwidgetConfig.getCustomText(), data!!.limit)
                            val context = mContext
                            // If the context does not match this shape, the dialog is never shown
                            // and no state changes.
                            if (context is ContextThemeWrapper && context.getBaseContext() is FragmentActivity) {
                                taskBackgroundDialog.show((context.getBaseContext() as FragmentActivity).getSupportFragmentManager(), "TextEffectInputFragment")
                            }
                        } else {
                            dataList.forEach { it.selected = false }
                            data?.selected = true
                            // A null bean stores -1 as the using id.
                            AiwidgetConfig.setUsingTextEffectId(data?.id ?: -1)
                            // These items send the text read from the widget through
                            // getCustomTextEffectContent, not the text typed into the dialog.
                            val customText = AIWidgetFileUtil.getCustomTextEffectContent(aiWidget)
                            ArkUtils.send(AIWidgetEvent.SetAIWidget(aiWidget.filePath, aiWidget.id.toString(), AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc).apply {
                                this.customText = customText
                            }))
                        }
                    }
                    // The redraw runs on every click, even when no state changed.
                    notifyDataSetChanged()
                }
            })
        }
    }
}
