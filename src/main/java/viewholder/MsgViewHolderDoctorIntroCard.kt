/*
 * Binds a doctor intro attachment. It sets the name and city, loads the avatar through Glide, and
 * shows the qualification titles as tags. Years, hours and praise count come from getNum. Five
 * LinearLayout rows are each refilled with one TextView per item by fill. No click handling is set
 * here.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welreno.im.databinding.ImUiMessageDoctorIntroCardBinding
import com.welreno.im.session.extension.CustomAttachDoctorIntroCard

/**
 * 医生介绍卡片：头像、姓名、城市与资质，从业年限、咨询时长、好评数，擅长方向、人群、风格、院校与咨询方式
 */
class MsgViewHolderDoctorIntroCard : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageDoctorIntroCardBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageDoctorIntroCardBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachDoctorIntroCard
        b.tvName.text = attachment.getName()
        b.tvCity.text = attachment.getCity()
        Glide.with(context).load(attachment.getDoctorAvatar()).into(b.ivAvatar)
        // The row is cleared before the tags are added, so binding again does not stack new tags
        // on top of old ones.
        b.tvDesc1.removeAllViews()
        attachment.getTitles().forEach { b.tvDesc1.addView(tag(it)) }
        // Destructuring a list takes its first three elements and throws if there are fewer. A num
        // of [5, 300, 20] shows 5年, 300小时 and 20.
        val (years, hours, praise) = attachment.getNum().toList()
        b.tvYearDesc.text = "${years}年"
        b.tvDurationDesc.text = "${hours}小时"
        b.tvPraiseDesc.text = "$praise"
        fill(b.tvGoodAtDesc, attachment.getDomain())
        fill(b.tvPeopleDesc, attachment.getPeople())
        fill(b.tvStyleDesc, attachment.getStyle())
        fill(b.tvSchoolDesc, attachment.getSchool())
        fill(b.tvWayDesc, attachment.getWay())
    }

    /**
     * Each tag is a plain TextView with 16 px of right padding to separate it from the next.
     */
    private fun tag(text: String) = TextView(context).apply {
        this.text = text
        setPadding(0, 0, 16, 0)
    }

    /**
     * Clears the row first, so it holds exactly one TextView per item. An empty list leaves the
     * row empty.
     */
    private fun fill(row: LinearLayout, items: List<String>) {
        row.removeAllViews()
        items.forEach { row.addView(tag(it)) }
    }
}
