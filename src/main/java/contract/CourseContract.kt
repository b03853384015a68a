package contract

/**
 * 课程播放页的 MVP 约定
 */
interface CourseContract {

    /** 课程目录弹框所在的页面 */
    interface CourseDialogView

    interface View : CourseDialogView

    interface Presenter
}
