package mapcard.anim;

/**
 * 动画步骤 .
 *
 */
interface AnimationStep {

    // 是否有效的步骤
    boolean isValid();

    // 动画取消时回调，可以进行一些收尾工作
    void onCancel();

    // 动画完成时回调，可以进行一些收尾工作
    void onFinish();

    // 动画开始时回调，可以进行一些初始工作
    void onStart();


    // 0~100 应用动画执行进度
    void applyProgress(float pc);
}
