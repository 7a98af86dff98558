/*
 * Drives a record-detail screen by choosing a transition from parameter.first, creating it lazily
 * on the main thread, turning a bean into adapter items on an io thread and then filling the
 * header and list back on the main thread. The Rx disposable also serves as the "transition
 * running" flag. Activity results come back through a headless ResultFragment, which holds each
 * one until the helper is idle and then passes it to the transition if that transition implements
 * IStudentOnActivityResult. When the owner's lifecycle reaches DESTROYED, the subscription, the
 * transition, the LiveData observers and the cache entry are all released.
 */
package com.seldevex.app.ui.record.util.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.printStackTraceInDebug
import com.seldevex.app.other.util.requireMainThread
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.ui.record.adapter.StudentRecordDetailAdapter
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.WebViewPools
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition
import com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail.Student1v1DetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.tclass.detail.StudentClassDetailTransitionFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Building an instance registers the destroy hook on the lifecycle owner chosen at that moment and
 * initialises the WebView pool, so create it once per screen.
 */
open class StudentRecordDetailHelper(
    val parameter: StudentRecordHelperParameter,
    protected val owner: LifecycleOwner,
    protected val adapter: StudentRecordDetailAdapter,
) {

    /**
     * Non-null from transition() until onResult or onDestroy calls setDisposable(null);
     * isTransiting reads this field.
     */
    private var disposable: Disposable? = null
    var headerReplace: IHeaderReplaceView? = null
    var headerText: IStudentRecordDetailHeaderText? = null
    /**
     * Keyed by LiveData hashCode and created on first use by the observers getter, so a helper
     * that never observes allocates nothing.
     */
    private var mObservers: SparseArray<InnerObserver<*>>? = null

    /**
     * For a Fragment owner the child manager is used, so the result fragment is scoped to that
     * fragment; otherwise the activity's manager is used.
     */
    val fragmentManager: FragmentManager get() = if (owner is Fragment) owner.childFragmentManager else attachActivity.supportFragmentManager
    /**
     * Once the fragment has a view, its view lifecycle is used, so observers and the destroy hook
     * follow the view. Before onCreateView it falls back to the fragment's own lifecycle.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = when (val o = owner) {
            is Fragment -> if (o.view != null) o.viewLifecycleOwner else owner
            else -> owner
        }
    /**
     * Resolved during construction, so a Fragment owner must already be attached, because
     * requireActivity throws otherwise. Any other owner must be a FragmentActivity or the cast
     * fails.
     */
    @get:JvmName("attachActivityOf")
    val attachActivity = if (owner is Fragment) owner.requireActivity() else owner as FragmentActivity
    private val resultFragment get() = fragmentManager.findFragmentByTag(TAG_RESULT_FRAGMENT) as? ResultFragment

    private val observers get() = mObservers ?: SparseArray<InnerObserver<*>>().also { mObservers = it }
    /**
     * Disposing the old subscription before replacing it means a new transition cancels the one
     * still running, and passing null ends the running state.
     */
    private fun setDisposable(value: Disposable?) {
        val o = disposable
        if (o != null && !o.isDisposed) {
            o.dispose()
        }
        disposable = value
    }

    /**
     * While this is true, results that arrive at ResultFragment are held rather than delivered.
     */
    protected val isTransiting: Boolean get() = disposable != null

    fun getAttachActivity(): FragmentActivity =
        attachActivity

    @Volatile
    private var mTransition: IStudentRecordDetailTransition? = null

    /**
     * The transition is put into validCache and mTransition before onCreate runs, so getInstance
     * already finds this helper from inside onCreate. The category handed to the factory is
     * parameter.second.
     */
    protected fun getTransition(): IStudentRecordDetailTransition {
        requireMainThread()
        val result = mTransition
        if (result == null) {
            val factory = getTransitionFactory() ?: NotSupportFactor(parameter)
            val resultI = factory.create(parameter.second)
            validCache[this] = resultI
            mTransition = resultI
            resultI.onCreate(parameter)
            return resultI
        }
        return result
    }

    /**
     * STUDENT_CLASS1V1 maps to the 1v1 factory, and STUDENT_CLASS and CLASS both map to the class
     * factory. Any other category returns null, and getTransition then uses NotSupportFactor.
     */
    protected open fun getTransitionFactory(): IStudentRecordDetailTransitionFactory? =
        when (parameter.first) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 -> Student1v1DetailTransitionFactory()
            StudentPresentInformationCategory.STUDENT_CLASS -> StudentClassDetailTransitionFactory()
            StudentPresentInformationCategory.CLASS,
            -> StudentClassDetailTransitionFactory()
            else -> null
        }

    /**
     * Scoped to the activity, so every fragment-owned helper in the same activity shares these
     * ViewModels.
     */
    fun <T : ViewModel> getViewModel(clazz: KClass<T>): T =
        (getAttachActivity() as LifecycleOwner).getViewModel(clazz)

    protected open fun IStudentRecordDetailBean.initDefaultContent(headerText: IStudentRecordDetailHeaderText) {
        // Writes the creator name (blank when null), a space, then the create date that
        // dateFormatTry converts from the "yyyy-MM-dd HH:mm:ss" pattern to "yyyy/MM/dd HH:mm".
        headerText.setRightText("${recordCreatorName ?: ""} ${recordCreateDate.dateFormatTry("yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss")}")
        headerText.setTitle(StudentRecordUtil.getDetailTitle(parameter))
    }

    /**
     * Only a WeakReference reaches the Rx chain, so a pending transition does not keep the helper
     * alive after its screen is gone.
     */
    fun transition(bean: IStudentRecordDetailBean) =
        setDisposable(StudentRecordDetailHelper.startTransition(bean, WeakReference(this)))

    /**
     * Called from the io-thread map step in startTransition, so overrides must not touch views.
     */
    protected open fun transitionTo(
        transition: IStudentRecordDetailTransition,
        bean: IStudentRecordDetailBean,
    ): List<StudentRecordDetailItem<IStudentRecordEditor>> =
        transition.transitionTo(bean)

    /**
     * Runs on the main thread, and only while isTransiting is true; an empty list also switches
     * the adapter to its empty state.
     */
    protected open fun onResult(data: List<StudentRecordDetailItem<IStudentRecordEditor>>, bean: IStudentRecordDetailBean) {
        if (data.isEmpty()) {
            val helper = adapter.getDataStateHelper()
            helper?.onEmpty("")
        }

        // The header is updated only when headerText is set, and attachHeader additionally needs
        // headerReplace.
        headerText?.also {
            bean.initDefaultContent(it)
            headerReplace?.also { replace ->
                getTransition().attachHeader(bean, replace, it)
            }
        }
        adapter.setList(data)
        // Ending the running state first lets results that arrive later go straight through the
        // launcher callback.
        setDisposable(null)

        // A result that arrived during the transition is still waiting in the fragment.
        // Re-attaching through a posted runnable delivers it on a later main-loop turn, after the
        // new list has been set.
        val fragment = fragmentManager.findFragmentByTag(TAG_RESULT_FRAGMENT) as? ResultFragment
        if (fragment != null) {
            adapter.recyclerViewOrNull?.post {
                fragment.onAttach(this)
            } ?: throwIllegalStateExceptionInDebug("error state")
        }
    }

    /**
     * If no result fragment exists, a new one is bound, given the launch and then added. It has no
     * launcher yet at that point, so startForResult stores the intent and ResultFragment.onCreate
     * launches it. commitAllowingStateLoss still adds the fragment after state has been saved.
     */
    fun startActivityForResult(requestCode: Int, intent: Intent, option: ActivityOptionsCompat?) {
        val fragment = resultFragment
        if (fragment != null) {
            fragment.startForResult(requestCode, intent, option)
            return
        }
        val fragmentManager = fragmentManager
        val transaction = fragmentManager.beginTransaction()
        val result = ResultFragment()
        result.onAttach(this)
        result.startForResult(requestCode, intent, option)
        transaction.add(result, TAG_RESULT_FRAGMENT)
            .commitAllowingStateLoss()
    }

    private fun registerLifecycle() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            // The observer removes itself before calling onDestroy, so onDestroy runs once per
            // registration.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    source.lifecycle.removeObserver(this)
                    onDestroy()
                }
            }
        })
    }

    init {
        registerLifecycle()
        WebViewPools.initPool()
    }

    /**
     * Reached only from ResultFragment.callback. This may create the transition if it does not
     * exist yet, and results are dropped when the transition does not implement
     * IStudentOnActivityResult.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        val transition = getTransition()
        if (transition is IStudentOnActivityResult) {
            transition.onActivityResult(requestCode, result)
        }
    }

    /**
     * The result fragment is left in place; it holds the helper only weakly.
     */
    protected open fun onDestroy() {
        setDisposable(null)
        mTransition = null
        mObservers?.clear()
        StudentRecordDetailHelper.validCache.remove(this)
    }

    /**
     * One observer per LiveData, keyed by its hashCode, bound to the helper's lifecycle owner. A later
     * call only swaps the block, so repeated calls never stack observers.
     */
    fun <T> singleObserve(liveData: LiveData<T>, block: (T) -> Unit) {
        var observers = observers
        @Suppress("UNCHECKED_CAST")
        var observer: InnerObserver<T>? = observers.get(liveData.hashCode()) as InnerObserver<T>?
        if (observer == null) {
            observer = InnerObserver()
            liveData.observe(lifecycleOwner, observer)
            observers.put(liveData.hashCode(), observer)
        }
        // Only the latest block receives values; the registered observer itself is reused.
        observer.delegate = block
    }

    /**
     * Clears the delegate only when block equals the one currently stored and reports whether it
     * did. The observer stays registered with the LiveData.
     */
    fun removeObserveCallback(block: Any, liveData: LiveData<*>): Boolean {
        val observers = observers
        val observer = observers.get(liveData.hashCode()) ?: return false
        if (observer.delegate == block) {
            observer.delegate = null
            return true
        }
        return false
    }

    /**
     * Used when no factory matches. It reports the unsupported pair through
     * throwIllegalStateExceptionInDebug and otherwise returns an empty transition so the screen
     * still loads.
     */
    private class NotSupportFactor(
        private val parameter: StudentRecordHelperParameter,
    ) : IStudentRecordDetailTransitionFactory {
        override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
            throwIllegalStateExceptionInDebug("not support, f:${parameter.first}, s:${parameter.second}")
            return StudentRecordDetailEmptyTransition()
        }
    }

    /**
     * With a null delegate, incoming values are ignored while the observer stays attached.
     */
    private class InnerObserver<T> : Observer<T> {
        var delegate: ((T) -> Unit)? = null

        override fun onChanged(t: T) {
            val d = delegate
            if (d != null) {
                d(t)
            }
        }
    }

    /**
     * Found by tag in fragmentManager, so one instance per manager carries launches and results
     * for whichever helper last attached to it.
     */
    class ResultFragment : Fragment() {
        private var currentHelper: WeakReference<StudentRecordDetailHelper>? = null

        private var resultLauncher: ActivityResultLauncher<Intent>? = null
        private var currentRequestCode = 0
        private var currentAction: Pair<Intent, ActivityOptionsCompat?>? = null
        private var currentResult: ActivityResult? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Registration happens in onAttach, before onCreate, which is what
            // registerForActivityResult requires. A result is delivered at once only when the
            // helper is alive and idle; otherwise it waits for onAttach(helper).
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                currentResult = it
                val helper = currentHelper?.get()
                if (helper != null && !helper.isTransiting) {
                    callback(helper)
                }
            }
        }

        /**
         * Not a lifecycle callback: it binds the helper and flushes any pending result.
         */
        fun onAttach(helper: StudentRecordDetailHelper) {
            currentHelper = WeakReference(helper)
            callback(helper)
        }

        /**
         * Launches a request that was queued before the launcher existed. After recreation it also
         * restores the request code, so a late result keeps its original code.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val tempAction = currentAction
            if (savedInstanceState != null) {
                currentRequestCode = savedInstanceState.getInt("requestCode", 0)
            }
            if (tempAction != null) {
                currentAction = null
                startForResult(currentRequestCode, tempAction.first, tempAction.second)
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("requestCode", currentRequestCode)
        }

        override fun onDestroy() {
            super.onDestroy()
            currentHelper = null
        }

        /**
         * StartActivityForResult carries no request code, so only one code is tracked at a time
         * and a later launch overwrites it.
         */
        fun startForResult(requestCode: Int, intent: Intent, option: ActivityOptionsCompat?) {
            currentRequestCode = requestCode
            val launcher = resultLauncher
            if (launcher == null) {
                currentAction = intent to option
            } else {
                launcher.launch(intent, option)
            }
        }

        private fun callback(callback: StudentRecordDetailHelper) {
            // Clearing currentResult before dispatching guarantees each result is handed out at
            // most once.
            val result = currentResult ?: return
            currentResult = null
            callback.onActivityResult(currentRequestCode, result)
        }
    }

    companion object {
        // Maps each live helper to its transition so a transition can find its helper.
        private val validCache = WeakHashMap<StudentRecordDetailHelper, IStudentRecordDetailTransition>()
        private const val TAG_RESULT_FRAGMENT = "tag_act_result"
        /**
         * A linear scan matched by identity; it returns null once the helper is destroyed or if it
         * never created this transition.
         */
        fun getInstance(transition: IStudentRecordDetailTransition): StudentRecordDetailHelper? {
            requireMainThread()
            return validCache.entries.find { it.value === transition }?.key
        }

        private fun startTransition(
            bean: IStudentRecordDetailBean,
            helper: WeakReference<StudentRecordDetailHelper>,
        ): Disposable {
            // The create step runs on the main thread because getTransition requires it, the
            // mapping runs on io, and delivery returns to the main thread. A cleared WeakReference
            // yields an empty transition and an empty list.
            val disposable = Single
                .create<IStudentRecordDetailTransition> { emitter ->
                    emitter.onSuccess(helper.get()?.getTransition() ?: StudentRecordDetailEmptyTransition())
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map { t ->
                    helper.get()?.transitionTo(t, bean) ?: listOf()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val real = helper.get()
                    // Being disposed through setDisposable stops delivery, and the isTransiting
                    // check additionally skips helpers whose running state was already cleared.
                    if (real != null && real.isTransiting) {
                        real.onResult(data, bean)
                    }
                }, { e ->
                    val real = helper.get()
                    if (real != null && real.isTransiting) {
                        // On error the list is replaced with empty data, which shows the empty
                        // state and updates the header as on success.
                        real.onResult(listOf(), bean)
                    }
                    e.printStackTraceInDebug()
                })
            return disposable
        }
    }
}
