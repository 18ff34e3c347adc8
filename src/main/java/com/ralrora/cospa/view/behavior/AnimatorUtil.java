/*
 * Runs slide-and-fade animations on views through ViewCompat.animate. A show moves translationY
 * back to 0 and fades alpha to 1, and a hide moves the view up or down by a fixed number of pixels
 * and fades alpha to 0. Every animation runs for 500 ms with one shared DecelerateInterpolator.
 * Most methods come in show/hide pairs that share a static boolean flag: a call runs only when its
 * flag allows it, and the animation's listener flips the flag so the other method of the pair acts
 * next. Because the flags are static, each pair has one state for the whole process, whichever
 * screen calls it.
 */
package com.ralrora.cospa.view.behavior;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Has only static members, so callers use its methods directly and never create an instance.
 */
public class AnimatorUtil {

    /**
     * A shared LinearOutSlowInInterpolator for callers to use; the animations in this class are
     * eased with DECELERATE_INTERPOLATOR.
     */
    public static final LinearOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    /**
     * Every animation in this class reuses this one instance, so all of them ease out the same
     * way.
     */
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Set to true by the default listener of scrollTopHide when its hide ends, and set back to
     * false by restore().
     */
    private static boolean isTopHidding = false;
    /**
     * Guards scrollTopShow1 and scrollTopHide1. True lets only the show run, and the show clears
     * the flag when its animation starts. False lets only the hide run, and the hide sets the flag
     * when its animation ends.
     */
    private static boolean isTopHideing1 = true;
    /**
     * Guards scrollBottomShow1 and scrollBottomHide1. False lets only the hide run and true lets
     * only the show run. Both methods flip the flag as soon as their animation starts.
     */
    private static boolean isBottomHideing1 = false;
    /**
     * Guards scrollBottomShow and scrollBottomHide. True lets only the hide run and false lets
     * only the show run. Because it starts as true, the first call of the pair that does anything
     * is a hide.
     */
    private static boolean isHiddenBottom = true;
    /**
     * True lets only dynamicScrollTopHidden run and false lets only dynamicScrollTopShow run. Each
     * method flips the flag when its animation ends.
     */
    private static boolean isDynamicHiddenTopView = true;

    /**
     * Public, so other classes can read or set it. True lets only
     * dynamicDetailScrollToolbarShowHidden run and false lets only dynamicDetailScrollToolbarShow
     * run.
     */
    public static boolean isDynamicDetailHiddenToolbar = true;
    /**
     * Public like the toolbar flag. True lets only dynamicDetailScrollBottomHide run and false
     * lets only dynamicDetailScrollBottomShow run.
     */
    public static boolean isDynamicDetailHiddenBottom = true;
    /**
     * True lets only dreamDetailScrollBottomHide run and false lets only
     * dreamDetailScrollBottomShow run.
     */
    private static boolean isDreamDetailHiddenBottom = true;
    /**
     * True lets only tanScrollTopHidden run and false lets only tanScrollTopShow run.
     */
    private static boolean isTanHiddenTop = true;
    /**
     * True lets only categoryScrollTopHidden run and false lets only categoryScrollTopShow run.
     */
    private static boolean isCategoryHiddenTop = true;
    /**
     * Starts as false, so categoryScrollFilterShow is the first method of its pair that can run.
     */
    private static boolean isCategoryFilter = false;

    /**
     * Resets only isTopHidding and isBottomHideing1, so afterwards scrollBottomHide1 is the bottom
     * method that will act next; every other flag keeps its value. HeadBehavior calls this when it
     * captures its starting layout values.
     */
    public static void restore() {
        isTopHidding = false;
        isBottomHideing1 = false;
    }

    /**
     * Has no guard and updates no flag, so every call starts the show animation again. A non-null
     * listener is used in place of the empty default listener.
     */
    public static void scrollTopShow(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {

            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).setInterpolator(DECELERATE_INTERPOLATOR).start();
    }

    /**
     * Clears the flag when the animation starts, not when it ends. So a scrollTopHide1 made while
     * this show is still running is accepted at once.
     */
    public static void scrollTopShow1(View view) {
        if (isTopHideing1) {
            ViewCompat.animate(view)
                    .translationY(0)
                    .setDuration(500)
                    .alpha(1)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            isTopHideing1 = false;
                        }

                        @Override
                        public void onAnimationEnd(View view) {

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .start();
        }
    }

    /**
     * Has no guard: it always moves the view 120 px up and fades it out. Only the default listener
     * records the finished hide in isTopHidding, so with a non-null listener that flag is left
     * unchanged.
     */
    public static void scrollTopHide(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).translationY(-120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                isTopHidding = true;
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).setInterpolator(DECELERATE_INTERPOLATOR).start();
    }

    /**
     * Sets the flag only when the hide ends. While a hide is running, further scrollTopHide1 calls
     * still pass the check and start the hide again, and scrollTopShow1 is refused until the hide
     * has finished.
     */
    public static void scrollTopHide1(View view) {
        if (!isTopHideing1) {
            ViewCompat.animate(view)
                    .translationY(-120)
                    .setDuration(500)
                    .alpha(0)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {

                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            isTopHideing1 = true;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .start();
        }
    }

    /**
     * Runs only after a scrollBottomHide1 has started. Because both methods flip the flag on
     * start, a show and a hide can each take over while the other is still running.
     */
    public static void scrollBottomShow1(View view, ViewPropertyAnimatorListener listener) {
        if (isBottomHideing1) {
            ViewCompat.animate(view)
                    .translationY(0)
                    .setDuration(500)
                    .alpha(1)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            isBottomHideing1 = false;
                        }

                        @Override
                        public void onAnimationEnd(View view) {

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .start();
        }
    }

    /**
     * Moves the view 120 px down, since translationY is positive, and fades it out. The flag
     * starts as false and restore() sets it back to false, so this is the method of the pair that
     * can run first.
     */
    public static void scrollBottomHide1(View view, ViewPropertyAnimatorListener listener) {
        if (!isBottomHideing1) {
            ViewCompat.animate(view)
                    .translationY(120)
                    .setDuration(500)
                    .alpha(0)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            isBottomHideing1 = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .setInterpolator(DECELERATE_INTERPOLATOR)
                    .start();
        }
    }

    /**
     * Runs only after a scrollBottomHide has finished and set the flag to false. A non-null
     * listener replaces the default one and, with it, the flag update. The flag then stays false,
     * and later show calls keep passing the check.
     */
    public static void scrollBottomShow(View view, ViewPropertyAnimatorListener listener) {
        if (!isHiddenBottom) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isHiddenBottom = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Both methods of this pair update the flag at animation end. While a hide is running, another
     * scrollBottomHide still passes the check, and scrollBottomShow is refused.
     */
    public static void scrollBottomHide(View view, ViewPropertyAnimatorListener listener) {
        if (isHiddenBottom) {
            ViewCompat.animate(view).translationY(120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isHiddenBottom = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * filterView may be null. When one is given, it is set to GONE only after the top view has
     * returned to translationY 0 and alpha 1.
     */
    public static void dynamicScrollTopShow(View view, View filterView) {
        if (!isDynamicHiddenTopView) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicHiddenTopView = true;
                    if (filterView != null) {
                        filterView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * When the hide ends, a non-null filterView is made VISIBLE. It therefore appears only after
     * the top view has moved 120 px up and faded out.
     */
    public static void dynamicScrollTopHidden(View view, View filterView) {
        if (isDynamicHiddenTopView) {
            ViewCompat.animate(view).translationY(-120).setDuration(500).alpha(0).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicHiddenTopView = false;
                    if (filterView != null) {
                        filterView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Flag updates happen only at animation end, so a show cannot begin until a toolbar hide has
     * fully finished.
     */
    public static void dynamicDetailScrollToolbarShow(View view) {
        if (!isDynamicDetailHiddenToolbar) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicDetailHiddenToolbar = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Moves the toolbar 160 px up, farther than the 120 px used by the other top hides, and flips
     * the flag to false at the end.
     */
    public static void dynamicDetailScrollToolbarShowHidden(View view) {
        if (isDynamicDetailHiddenToolbar) {
            ViewCompat.animate(view).translationY(-160).setDuration(500).alpha(0).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicDetailHiddenToolbar = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * The flag is public, so code outside this class can also choose which method of this pair
     * runs next. A non-null listener replaces the default and skips the flag update.
     */
    public static void dynamicDetailScrollBottomShow(View view, ViewPropertyAnimatorListener listener) {
        if (!isDynamicDetailHiddenBottom) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicDetailHiddenBottom = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Moves the bottom view 120 px down. As with the show, a non-null listener means the flag
     * stays true, so later hide calls keep running.
     */
    public static void dynamicDetailScrollBottomHide(View view, ViewPropertyAnimatorListener listener) {
        if (isDynamicDetailHiddenBottom) {
            ViewCompat.animate(view).translationY(120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDynamicDetailHiddenBottom = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Runs only after a dreamDetailScrollBottomHide has finished with the default listener.
     */
    public static void dreamDetailScrollBottomShow(View view, ViewPropertyAnimatorListener listener) {
        if (!isDreamDetailHiddenBottom) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDreamDetailHiddenBottom = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * The first call of this pair that runs is a hide, because the flag starts as true.
     */
    public static void dreamDetailScrollBottomHide(View view, ViewPropertyAnimatorListener listener) {
        if (isDreamDetailHiddenBottom) {
            ViewCompat.animate(view).translationY(120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isDreamDetailHiddenBottom = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Runs only once a tanScrollTopHidden has completed with the default listener and cleared the
     * flag.
     */
    public static void tanScrollTopShow(View view, ViewPropertyAnimatorListener listener) {
        if (!isTanHiddenTop) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isTanHiddenTop = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Moves the view 120 px up. The flag flips only through the default listener when the hide
     * ends.
     */
    public static void tanScrollTopHidden(View view, ViewPropertyAnimatorListener listener) {
        if (isTanHiddenTop) {
            ViewCompat.animate(view).translationY(-120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isTanHiddenTop = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Runs only after categoryScrollTopHidden has finished with its default listener.
     */
    public static void categoryScrollTopShow(View view, ViewPropertyAnimatorListener listener) {
        if (!isCategoryHiddenTop) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isCategoryHiddenTop = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Moves the view 120 px up and fades it out. A non-null listener leaves the flag true.
     */
    public static void categoryScrollTopHidden(View view, ViewPropertyAnimatorListener listener) {
        if (isCategoryHiddenTop) {
            ViewCompat.animate(view).translationY(-120).setDuration(500).alpha(0).setListener(listener != null ? listener : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isCategoryHiddenTop = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Takes no listener, so the flag always flips when the animation ends.
     */
    public static void categoryScrollFilterShow(View view) {
        if (!isCategoryFilter) {
            ViewCompat.animate(view).translationY(0).setDuration(500).alpha(1).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isCategoryFilter = true;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }

    /**
     * Runs only after a show has finished. The view then moves 120 px up and fades out.
     */
    public static void categoryScrollFilterHidden(View view) {
        if (isCategoryFilter) {
            ViewCompat.animate(view).translationY(-120).setDuration(500).alpha(0).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    isCategoryFilter = false;
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setInterpolator(DECELERATE_INTERPOLATOR).start();
        }
    }
}
