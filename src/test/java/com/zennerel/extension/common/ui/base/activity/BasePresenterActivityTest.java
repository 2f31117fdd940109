/*
 * Checks that a BasePresenterActivity subclass already has its presenter when its views and data
 * are set up, and that its layout id becomes its content.
 */
package com.zennerel.extension.common.ui.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zennerel.extension.common.intefaecs.IBasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterActivityTest {

    public static class GamePresenter implements IBasePresenter {
    }

    public static class GameActivity extends BasePresenterActivity<GamePresenter> {
        boolean mPresenterInView;
        boolean mPresenterInData;

        @Override
        protected GamePresenter initPresenter() {
            return new GamePresenter();
        }

        @Override
        protected int initLayoutId() {
            // A platform layout holding a TextView with id text1, which the test finds to prove
            // the layout was set.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
            // Would be false if the presenter were created after initView.
            mPresenterInView = mPresenter != null;
        }

        @Override
        protected void initData() {
            mPresenterInData = mPresenter != null;
        }
    }

    @Test
    public void presenterExistsWhenViewsAndDataAreSetUp() {
        // setup() creates the Activity through to resumed, so both init methods have run before
        // the asserts.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(activity.mPresenterInView && activity.mPresenterInData);
        assertNotNull(activity.findViewById(android.R.id.text1));
    }
}
