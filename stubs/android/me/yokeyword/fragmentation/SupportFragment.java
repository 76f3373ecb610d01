// Small replacement of the me.yokeyword fragmentation library for this app, written from the app's callers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment in a stack of fragments sharing one container: start adds a fragment over the top
 * and hides the one below (its view stays), pop removes the top and shows the one below again.
 * A fragment started with startForResult hands its result to the starter's onFragmentResult when
 * it is popped.
 */
public class SupportFragment extends Fragment {
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    /** The fragments of the stack in the given container, bottom first. */
    static List<SupportFragment> stack(FragmentManager manager, int containerId) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SupportFragment && fragment.getId() == containerId && !fragment.isRemoving()) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    public void start(SupportFragment fragment) {
        FragmentManager manager = getFragmentManager();
        List<SupportFragment> stack = stack(manager, getId());
        FragmentTransaction transaction = manager.beginTransaction()
                .add(getId(), fragment, fragment.getClass().getName());
        if (!stack.isEmpty()) {
            transaction.hide(stack.get(stack.size() - 1));
        }
        transaction.commit();
    }

    public void startForResult(SupportFragment fragment, int requestCode) {
        fragment.setTargetFragment(this, requestCode);
        start(fragment);
    }

    /** Removes this fragment from its stack unless it is the root, and delivers its result. */
    public void pop() {
        List<SupportFragment> stack = stack(getFragmentManager(), getId());
        int index = stack.indexOf(this);
        if (index < 1) {
            return;
        }
        getFragmentManager().beginTransaction().remove(this).show(stack.get(index - 1)).commit();
        Fragment starter = getTargetFragment();
        if (starter instanceof SupportFragment) {
            int requestCode = getTargetRequestCode();
            setTargetFragment(null, 0);
            ((SupportFragment) starter).onFragmentResult(requestCode, mResultCode, mResultData);
        }
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Adds the fragments to a container of this fragment, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /** Shows one child fragment and hides another; both may be the same fragment. */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (hide != null && hide != show) {
            transaction.hide(hide);
        }
        transaction.show(show).commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
