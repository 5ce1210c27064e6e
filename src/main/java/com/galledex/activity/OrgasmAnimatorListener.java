/*
 * Closes OrgasmActivity once its animation ends; start, repeat and cancel events are ignored.
 */
package com.galledex.activity;

import android.animation.Animator;

class OrgasmAnimatorListener implements Animator.AnimatorListener
{
    final OrgasmActivity activity;
    
    OrgasmAnimatorListener(OrgasmActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationStart(Animator animation)
    {
        
    }
    
    @Override
    public void onAnimationRepeat(Animator animation)
    {
        
    }
    
    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation
        // finishes the activity too.
        activity.finish();
    }
    
    @Override
    public void onAnimationCancel(Animator animation)
    {
        
    }
}
