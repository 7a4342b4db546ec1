/*
 * Tracks fragments added to one activity's container in step with the FragmentManager back stack.
 * showFragments either adds a sequence right away, each fragment hiding the previous top, or only
 * stores the sequence and container id. pop reverses the newest back-stack transaction and drops
 * the last list entry.
 */
package fragment.nav;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralredex.dietplan.base.SupportFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentStack {
    public int containerId;
    public FragmentActivity activity;
    /**
     * 记录压入的所有的帧
     */
    public List<SupportFragment> fragmentStack;
    /**
     * 待push的帧栈
     */
    public List<? extends SupportFragment> pendingFragments;
    /**
     * 事务栈
     */
    public List<FragmentTransaction> transactions;
    public FragmentStack(FragmentActivity activity){
        this.activity = activity;
        fragmentStack = new ArrayList<>();
        pendingFragments = new ArrayList<>();
        transactions = new ArrayList<>();
    }
    /**
     * @param containerId   容器
     * @param isRootStack   为true时立即逐个添加，否则只暂存
     * @param fragments     fragment
     */
    public void showFragments(int containerId, List<? extends SupportFragment> fragments, boolean isRootStack) {
        if (isRootStack) {
            try {
                final int size = fragments.size();
                    // Example with A, B, C: A is added with no animation, no hide and no
                    // back-stack entry; B hides A and gets its enter and pop animations; C hides B
                    // with pop animations only; fragmentStack ends as [A, B, C].
                    for(int i = 0; i < size; i++){
                    SupportFragment nowFragment = fragments.get(i);
                    String nowTag = nowFragment.fragmentTag;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if(i != 0){   //Fragment的第一个不涉及到隐藏操作
                        if(i == size - 1){//当前Fragment的是最后一个
                            nowFragment.getPopAnimations();
                            // With enter and exit set to 0, the last fragment shows and the
                            // previous one hides without animation; only its pop pair plays when
                            // it is popped.
                            transaction.setCustomAnimations(0,0,nowFragment.getPopAnimations()[0],nowFragment.getPopAnimations()[1]);
                            if(fragmentStack.size() >= 1)
                                transaction.hide(fragmentStack.get(fragmentStack.size() - 1));
                        }else{
                            nowFragment.getEnterAnimations();
                            nowFragment.getPopAnimations();
                            transaction.setCustomAnimations(nowFragment.getEnterAnimations()[0],nowFragment.getEnterAnimations()[1],nowFragment.getPopAnimations()[0],nowFragment.getPopAnimations()[1]);
                            if(fragmentStack.size() >= 1)
                                transaction.hide(fragmentStack.get(fragmentStack.size() - 1));
                        }
                    }
                    if(i != 0){
                        // The first fragment gets no back-stack entry, so pop cannot remove it and
                        // it stays as the root.
                        transaction.addToBackStack(nowTag);
                    }
                    transaction.add(containerId, nowFragment, nowTag);
                    transaction.commit();
                    // Runs the commit now so the fragment is attached before the next iteration
                    // hides it.
                    fragmentManager.executePendingTransactions();
                    fragmentStack.add(nowFragment);
                }
            }catch (Exception e){
                // An exception ends the loop; fragments already added stay added and listed.
                e.printStackTrace();
            }
        }else{//保存着
            this.pendingFragments = fragments;
            this.containerId = containerId;
        }
    }
    /**
     * Removes the top entry from fragmentStack only when the FragmentManager back stack pops one.
     */
    public void pop(){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Nothing is removed when the back stack is empty, as popBackStackImmediate then returns
        // false.
        if (fragmentManager.popBackStackImmediate()) {
            //移除栈顶
            fragmentStack.remove(fragmentStack.size() - 1);
        }
    }
}
