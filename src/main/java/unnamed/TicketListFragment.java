/*
 * Fragment that lists mobile tickets in a RecyclerView and opens the detail screen for a chosen
 * ticket. It supplies a dependency component that is created on first request, wraps its context
 * and layout inflater in a ComponentContextWrapper, and runs injection once, on the first attach.
 * After the view is built, onViewCreated reads the ticket type, sets up the list, and observes the
 * view model's sync and meta list LiveData. onResume launches a TicketListRefresh coroutine each
 * time the fragment resumes. The binding is valid from onCreateView until onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketDetailInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TicketListFragment extends Fragment implements GeneratedComponentProvider {
    /**
     * Created on first use by generatedComponent. It is volatile so that the unlocked null check
     * sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set on the first onAttach, so injection runs only once even if the fragment is attached
     * again.
     */
    public boolean injected;
    public boolean contextReady;
    public ComponentContextWrapper componentContext;
    public final Object componentLock;

    public final ValueHolder viewModelLazy;
    public TicketListBinding binding;
    public int ticketType;
    public MobileTicketAdapter adapter;
    /**
     * Starts as an empty list rather than null.
     */
    public List<MobileTicketDetailInfo> ticketList;

    public TicketListFragment() {
        componentLock = new Object();
        contextReady = false;

        injected = false;
        viewModelLazy = new ValueHolder(new FactorySupplier(this, 8));
        ticketList = CollectionsKt.emptyList();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, so concurrent first calls still create only one
        // ComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null. Unless contextReady is set, null is then
        // returned; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // The wrapper is built once and reused. contextReady takes the value ContextUtils.isTablet
        // returns for the same base context.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = ContextUtils.isTablet(super.getContext());
        }
    }

    public final MobileTicketViewModel getViewModel() {
        return (MobileTicketViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Rejects a second attach to a different activity, because the existing wrapper was made
        // for the first one.
        StateChecks.checkState((componentContext == null || ComponentManager.getActivity(componentContext) == activity ? 1 : 0) != 0, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((TicketListInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureContext();
        if (!injected) {
            injected = true;
            ((TicketListInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mobile_ticket_list, container, false);
        int resId = R.id.img_nodata;

        // resId always holds the ID being looked up, so the error names the view that is missing.
        // For example, if rv_list is absent, the message gives rv_list's resource name.
        ImageView imgNodata = ViewFinder.findChildViewById(rootView, resId);
        if (imgNodata != null) {
            resId = R.id.rv_list;
            RecyclerView rvList = ViewFinder.findChildViewById(rootView, resId);
            if (rvList != null) {
                resId = R.id.view_nodata;
                RelativeLayout viewNodata = ViewFinder.findChildViewById(rootView, resId);
                if (viewNodata != null) {
                    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
                    binding = new TicketListBinding(rootView1, rvList, viewNodata);
                    return rootView1;
                }
            }
        }
        // Reached only when one of the three views is missing; null is returned after the failure
        // is raised.
        Failures.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
        return null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        BaseBundle arguments = getArguments();
        // Missing arguments, or a missing key, give ticket type 0.
        ticketType = arguments != null ? arguments.getInt("KEY_TICKET_TYPE") : 0;

        TicketListBinding binding = this.binding;
        RecyclerView rvMain = (RecyclerView) binding.list;
        requireActivity();
        rvMain.setLayoutManager(new LinearLayoutManager(requireActivity()));
        int dividerOffset = getResources().getDimensionPixelOffset(R.dimen.mobile_ticket_detail_divider);
        rvMain.addItemDecoration(new TicketDividerDecoration(dividerOffset));
        // The adapter is given this fragment and is also stored in the adapter field.
        rvMain.setAdapter(adapter = new MobileTicketAdapter(this));
        LiveData listLiveData = getViewModel().getSyncListLiveData();
        // Observed for the view's lifetime, so a destroyed view's binding is never touched.
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        // Observer 0 is attached to the sync list and observer 1 to the meta list. Each is wrapped
        // in a ResultObserver with mode 2.
        TicketListObserver observer = new TicketListObserver(this, 0);
        listLiveData.observe(viewOwner, new ResultObserver(observer, 2));
        LiveData listLiveData2 = getViewModel().getMetaListLiveData();
        LifecycleOwner viewOwner2 = getViewLifecycleOwner();
        TicketListObserver observer2 = new TicketListObserver(this, 1);
        listLiveData2.observe(viewOwner2, new ResultObserver(observer2, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The job runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed. A new job starts on every resume.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new TicketListRefresh(this, null, 0), 3);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the old view hierarchy. onViewCreated relies
        // on onCreateView having set it again.
        binding = null;
    }

    public final void openDetail(MobileTicketDetailInfo detailInfo) {
        Intent intent = new Intent(requireActivity(), MobileTicketDetailActivity.class);
        // The reservation sequence is sent as a String, while the product ID is passed exactly as
        // getProdId returns it.
        intent.putExtra("6c6e7a444167", detailInfo.getProdId());
        intent.putExtra("6e6f67565b6673", String.valueOf(detailInfo.getRsrvSeq()));
        startActivity(intent);
    }
}
