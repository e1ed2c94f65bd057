/*
 * Runs several small two-argument coroutine bodies from one SuspendLambda class, with the kind
 * number choosing the body. invoke calls create to get a fresh instance, then runs invokeSuspend
 * on it with Unit as the resume value. Kinds 0, 1, 7 and 8 make the first argument the new
 * receiver. Kinds 3 to 6 keep the MobileTicketRemote receiver and ignore that argument. captured
 * carries each body's input.
 */
package unnamed;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class TicketTaskLambda extends SuspendLambda implements Function2 {
    /**
     * Fixed per instance; create passes the same number on, except that any kind above 7 becomes
     * 8.
     */
    public final int kind;
    /**
     * Not final, because create assigns the call's first argument to it after construction in
     * kinds 0 to 2, 7 and 8.
     */
    public Object receiver;
    public final Object captured;

    /**
     * create uses this constructor for kinds 3 to 6, where the receiver is the MobileTicketRemote
     * whose dao the body reads.
     */
    public TicketTaskLambda(MobileTicketRemote remote, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = remote;
        this.captured = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                // Building a new instance for each call means setting its receiver never changes
                // this one, so the lambda can be invoked repeatedly.
                TicketTaskLambda invokeSuspend = new TicketTaskLambda((VersionInfo) obj2, continuation, 0);
                invokeSuspend.receiver = obj;
                return invokeSuspend;
            case 1:
                TicketTaskLambda invokeSuspend2 = new TicketTaskLambda((ObserverEntry) obj2, continuation, 1);
                invokeSuspend2.receiver = obj;
                return invokeSuspend2;
            case 2:
                TicketTaskLambda invokeSuspend3 = new TicketTaskLambda((UriResolver) obj2, continuation, 2);
                invokeSuspend3.receiver = obj;
                return invokeSuspend3;
            case 3:
                return new TicketTaskLambda((MobileTicketRemote) this.receiver, (String) obj2, continuation, 3);
            case 4:
                return new TicketTaskLambda((MobileTicketRemote) this.receiver, (ArrayList) obj2, continuation, 4);
            case 5:
                return new TicketTaskLambda((MobileTicketRemote) this.receiver, (MobileTicketMetaResDto) obj2, continuation, 5);
            case 6:
                return new TicketTaskLambda((MobileTicketRemote) this.receiver, (MobileTicketSyncResDto) obj2, continuation, 6);
            case 7:
                TicketTaskLambda invokeSuspend4 = new TicketTaskLambda((Function2) obj2, continuation, 7);
                invokeSuspend4.receiver = obj;
                return invokeSuspend4;
            default:
                TicketTaskLambda invokeSuspend5 = new TicketTaskLambda((Set) obj2, continuation, 8);
                invokeSuspend5.receiver = obj;
                return invokeSuspend5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((TicketTaskLambda) create((VersionInfo) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                // Kind 1 discards what invokeSuspend returns and always answers Unit.
                TicketTaskLambda ticketTaskLambda = (TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                ticketTaskLambda.invokeSuspend(unit2);
                return unit2;
            case 2:
                TicketTaskLambda ticketTaskLambda2 = (TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                ticketTaskLambda2.invokeSuspend(unit3);
                throw null;
            case 3:
                return ((TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((TicketTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((TicketTaskLambda) create((Preferences) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 1;
        boolean z = false;
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured;
        switch (i2) {
            case 0:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                VersionInfo versionInfo = (VersionInfo) this.receiver;
                // Kind 0 answers true only for a Payload whose version is at most the captured
                // one. Receiver version 3 against captured 5 gives true, 6 against 5 gives false,
                // and a non-Payload always gives false.
                if ((versionInfo instanceof Payload) && versionInfo.version <= ((VersionInfo) obj2).version) {
                    return true;
                }
                return z;
            case 1:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                ObserverEntry observerEntry = (ObserverEntry) obj2;
                EmojiConfig emojiConfig = observerEntry.lifecycle;
                // Enum order decides. At INITIALIZED or any later state, the entry is added as an
                // observer. An earlier state cancels the scope's Job instead, if the context has
                // one.
                if (((LifecycleRegistry) emojiConfig).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    emojiConfig.addObserver(observerEntry);
                } else {
                    Job job = (Job) coroutineScope.getCoroutineContext().get(ContextKeys.JOB);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            case 2:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                throw null;
            case 3:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                SyncDao syncDao = ((MobileTicketRemote) this.receiver).dao;
                // With no dao the body returns null instead of Unit, so a caller can see that
                // nothing was queued. Kinds 4 to 6 follow the same rule.
                if (syncDao != null) {
                    String str = (String) obj2;
                    // The operation holding the string and the value 1 is handed to the dao's
                    // executor through CollectionUtils.execute.
                    CollectionUtils.execute(syncDao.executor, new StringSyncOperation(str, i));
                } else {
                    unit = null;
                }
                return unit;
            case 4:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                SyncDao syncDao2 = ((MobileTicketRemote) this.receiver).dao;
                if (syncDao2 != null) {
                    ArrayList arrayList = (ArrayList) obj2;
                    CollectionUtils.execute(syncDao2.executor, new TicketSyncOperation(5, syncDao2, arrayList));
                } else {
                    unit = null;
                }
                return unit;
            case 5:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                SyncDao syncDao3 = ((MobileTicketRemote) this.receiver).dao;
                if (syncDao3 != null) {
                    MobileTicketMetaResDto mobileTicketMetaResDto = (MobileTicketMetaResDto) obj2;
                    // getClass fails with NullPointerException on a null DTO before any work is
                    // queued.
                    mobileTicketMetaResDto.getClass();
                    CollectionUtils.execute(syncDao3.executor, new TicketSyncOperation(4, syncDao3, mobileTicketMetaResDto));
                } else {
                    unit = null;
                }
                return unit;
            case 6:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                SyncDao syncDao4 = ((MobileTicketRemote) this.receiver).dao;
                if (syncDao4 != null) {
                    MobileTicketSyncResDto mobileTicketSyncResDto = (MobileTicketSyncResDto) obj2;
                    CollectionUtils.execute(syncDao4.executor, new TicketSyncOperation(3, syncDao4, mobileTicketSyncResDto));
                } else {
                    unit = null;
                }
                return unit;
            case 7:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) coroutineScope3.getCoroutineContext().get(AnnotatedHandlerFinder.KEY);
                // The scope's context must hold a dispatcher under this key; getClass throws
                // NullPointerException if it does not.
                coroutineDispatcher.getClass();
                CoroutineContexts coroutineContexts = CoroutineContexts.EMPTY;
                JobRegistry newJobRegistry = ViewBinder.newJobRegistry();
                // The captured block is paired with a fresh job registry, and the loop below reads
                // the block's result from that registry.
                SessionSubscriber sessionSubscriber = new SessionSubscriber(newJobRegistry, (Function2) obj2, null, 9);
                CoroutineContext newCoroutineContext = CoroutineIntrinsicsKt.newCoroutineContext(coroutineContexts, coroutineDispatcher, true);
                Dispatcher dispatcher = Dispatchers.Default;
                // Dispatchers.Default is added only when the built context is not Default itself
                // and has no dispatcher under the key.
                if (newCoroutineContext != dispatcher && newCoroutineContext.get(AnnotatedHandlerFinder.KEY) == null) {
                    newCoroutineContext = newCoroutineContext.plus(dispatcher);
                }
                EventLoopCoroutine abstractCoroutine = new EventLoopCoroutine(newCoroutineContext, true, i);
                // UNDISPATCHED runs the coroutine on the current thread up to its first
                // suspension, so a block that never suspends may already be complete when the loop
                // first checks.
                abstractCoroutine.start(CoroutineStart.UNDISPATCHED, abstractCoroutine, sessionSubscriber);
                while (true) {
                    // A completed registry gives its result directly. Otherwise the body suspends
                    // in withContext on the same dispatcher and returns what BlockingTask yields,
                    // and an InterruptedException just repeats the check.
                    if (!newJobRegistry.isCompleted()) {
                        try {
                            if (false) {
                                throw ((InterruptedException) null);
                            }
                            obj = Coroutines.withContext(coroutineDispatcher, new BlockingTask(newJobRegistry, null, 6));
                            break;
                        } catch (InterruptedException unused) {
                            continue;
                        }
                    } else {
                        obj = newJobRegistry.getResult();
                        break;
                    }
                }
                return obj;
            default:
                CoroutineIntrinsicsKt.throwOnFailure(obj);
                // Kind 8 lists the names of every key now in the preferences, sizing the list from
                // the key set when it is a collection.
                Iterable<PreferenceKey> keySet = ((Preferences) this.receiver).getAll().keySet();
                ArrayList arrayList2 = new ArrayList(CollectionHelper.collectionSizeOrDefault(keySet, 10));
                for (PreferenceKey preferenceKey : keySet) {
                    arrayList2.add(preferenceKey.name);
                }
                Set set = (Set) obj2;
                // Filters.ALL is matched by identity and always yields true; an empty set yields
                // false.
                if (set == Filters.ALL) {
                    z = true;
                } else if (set == null || !set.isEmpty()) {
                    Iterator it = set.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // True as soon as one requested name is missing. With keys a and b,
                            // the set {a, c} gives true and {a} gives false.
                            if (!arrayList2.contains((String) it.next())) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return z;
        }
    }

    /**
     * Used by create for the kinds whose receiver is assigned after construction.
     */
    public TicketTaskLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.captured = obj;
    }
}
