/*
 * Serves many unrelated roles, chosen by the int type that each constructor sets and by the object
 * it stores in the untyped delegate. Each interface method casts delegate to the type its role
 * needs, such as a ContentInfo, its builder, a Future, a View, a lock-guarded state, an ArrayPool
 * or a set. Calling a method that belongs to another role throws ClassCastException. Only toString
 * and s switch on type; every other method relies on the caller pairing the right constructor with
 * the right calls. The default int constructor creates the HashSet that LibraryVersionSet reads.
 */
package library.version;

import E5.M_2;

import F1.d;

import F2.i_2;

import G1.s_2;
import G1.u_2;
import G1.v_2;
import G1.x_2;

import H1.p_2;

import I5.P_2;

import L5.g;

import N.c_2;
import N.e_2;
import N.f_2;
import N.t_2;


import R0.j_2;
import R0.r_2;

import V0.q_2;
import V0.w_2;
import V0.z_2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import k.s1_2;

import app.pool.a_2;

public class VersionHolder implements M_2, v_2, p_2, c_2, e_2, a_2, q_2, Encoder<Object> {
    /**
     * Being volatile, a write made by one thread is visible to the others.
     */
    public static volatile VersionHolder instance;
    /**
     * The constructor sets this tag; toString and s are the only readers.
     */
    public final int type;
    /**
     * Its runtime type depends on the constructor, and each method casts it without checking.
     */
    public Object delegate;

    public VersionHolder(u_2 client) {
        this.type = 7;
        // The weak reference keeps the client collectable; releaseReference handles the case where
        // it is already gone.
        this.delegate = new WeakReference(client);
    }

    public VersionHolder(ContentInfo contentInfo) {
        this.type = 17;
        // Dereferencing throws a NullPointerException on a null argument before anything is
        // stored.
        contentInfo.getClass();
        this.delegate = (ContentInfo) contentInfo;
    }

    public VersionHolder(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    public VersionHolder(ClipData clipData, int i) {
        this.type = 16;
        // j, k, t and build cast this result to ContentInfo.Builder.
        this.delegate = C0.c_2.f(clipData, i);
    }

    public VersionHolder(Context context) {
        this.type = 25;
        H0.e_2 contextHolder = new H0.e_2(context);
        this.delegate = contextHolder;
    }

    public VersionHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 23;
        // The SDK level picks which implementation is stored; callers see the same holder type
        // either way.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new S.f_2(uri, clipDescription, uri2);
        } else {
            this.delegate = new D0.c_2(uri, clipDescription, uri2, 8);
        }
    }

    public VersionHolder(View view) {
        VersionHolder holder;
        this.type = 20;
        if (Build.VERSION.SDK_INT >= 30) {
            t_2 controller = new t_2(19, view);
            holder = controller;
            controller.k = view;
        } else {
            // Below API 30 the nested type-19 holder stores the view itself, which is the shape
            // requestFocusIfNeeded expects.
            holder = new VersionHolder(19, view);
        }
        this.delegate = holder;
    }

    public VersionHolder(WindowInsetsController windowInsetsController) {
        this.type = 20;
        t_2 controller = new t_2(19, null);
        controller.l = windowInsetsController;
        this.delegate = controller;
    }

    @Override
    public boolean a() {
        return ((u_2) this.delegate).d();
    }

    @Override
    public ClipData b() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public f_2 build() {
        // Builds the ContentInfo, wraps it in a type-17 holder, then wraps that in f_2.
        return new f_2(new VersionHolder(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public void c() {
        x_2 state = (x_2) this.delegate;
        // The new s_2 is installed, started and announced while state.b is held; the finally
        // unlocks even if q throws.
        state.b.lock();
        try {
            state.l = new s_2(state, state.i, state.j, state.e, state.k, state.b, state.d);
            state.l.q();
            state.c.signalAll();
        } finally {
            state.b.unlock();
        }
    }

    @Override
    public void d(Bundle bundle) {
    }

    @Override
    public void e() {
        ((Future) this.delegate).cancel(false);
    }

    @Override
    public int f() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ContentInfo h() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public boolean i() {
        // Returns true regardless of type or delegate.
        return true;
    }

    @Override
    public void j(Bundle bundle) {
        C0.c_2.m((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public void k(Uri uri) {
        C0.c_2.l((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public int l() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void m(int i) {
    }

    @Override
    public void n(E1.a_2 result, d option, boolean flag) {
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool pool = (ArrayPool) this.delegate;
        // Borrows a 64 KiB buffer from the pool rather than allocating one; the finally returns it
        // even on failure.
        byte[] buffer = pool.get(65536, byte[].class);
        OutputStream fileOutputStream = null;
        boolean z = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a close failure also leaves the result false.
            fileOutputStream.close();
            z = true;
        } catch (IOException e) {
            // Errors are only logged, and false is returned. The input
            // stream is left open for the caller.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        return z;
    }

    @Override
    public V0.p_2 p(w_2 request) {
        // The request is ignored; each call wraps the same z_2 from the type-27 constructor.
        return new V0.c_2(1, (z_2) this.delegate);
    }

    @Override
    public void q() {
        x_2 state = (x_2) this.delegate;
        // Calls j on every client in state.g, then resets state.n.p to an empty set.
        for (F1.b_2 client : (Collection<F1.b_2>) state.g.values()) {
            client.j();
        }
        state.n.p = Collections.emptySet();
    }

    public void requestFocusIfNeeded() {
        // Nothing happens when no view is stored.
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }
        View target;
        // An editor view, or one in edit mode, takes focus itself; otherwise the view currently
        // focused in the window is used.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }
        if (target == null) {
            // Falls back to the window's content root when nothing has focus.
            target = view.getRootView().findViewById(android.R.id.content);
        }
        if (target != null && target.hasWindowFocus()) {
            // Posting defers the work to the view's message queue, and it happens only when the
            // window has focus.
            target.post(new B.a_2(3, target));
        }
    }

    @Override
    public Object s() {
        // Type 21 builds j_2 from two fields of D.d. Any other type expects an s1_2 and passes its
        // fields a to g to r_2, in that order.
        switch (this.type) {
            case 21: {
                D.d source = (D.d) this.delegate;
                R0.m_2 first = (R0.m_2) source.j_3;
                D0.c_2 second = (D0.c_2) source.k_3;
                return new j_2(first, second);
            }
            default: {
                s1_2 source = (s1_2) this.delegate;
                U0.c_2 first = (U0.c_2) source.a;
                R0.s_2 fifth = (R0.s_2) source.e;
                R0.u_2 sixth = (R0.u_2) source.f;
                U0.c_2 second = (U0.c_2) source.b;
                U0.c_2 third = (U0.c_2) source.c;
                U0.c_2 fourth = (U0.c_2) source.d;
                D0.c_2 seventh = (D0.c_2) source.g;
                return new r_2(first, second, third, fourth, fifth, sixth, seventh);
            }
        }
    }

    public void releaseReference() {
        // If the client has been collected, the call does nothing.
        u_2 client = (u_2) ((WeakReference) this.delegate).get();
        if (client == null) {
            return;
        }
        u_2.g(client);
    }

    @Override
    public void t(int i) {
        C0.c_2.k((ContentInfo.Builder) this.delegate, i);
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Only types 2 and 17 get a custom form; the rest use Object.toString.
            case 2:
                return "DisposableFutureHandle[" + ((Future) this.delegate) + ']';
            case 17:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    public VersionHolder(int i, boolean flag) {
        // delegate stays null with this constructor.
        this.type = i;
    }

    /**
     * Synchronizes on this holder and needs the LinkedHashSet from type 14.
     */
    public synchronized void removeListener(P_2 entry) {
        ((LinkedHashSet) this.delegate).remove(entry);
    }

    public VersionHolder(int i) {
        this.type = i;
        // Type 11 stores g with minutes, 14 a LinkedHashSet, 18 a CopyOnWriteArrayList, 27 z_2(7),
        // and 28 a ModelCache sized 500; any other type stores a HashSet.
        switch (i) {
            case 11:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                this.delegate = new g(timeUnit);
                return;
            case 14:
                this.delegate = new LinkedHashSet();
                return;
            case 18:
                this.delegate = new CopyOnWriteArrayList();
                // The map is created but not kept
                new HashMap();
                return;
            case 27:
                this.delegate = new z_2(7);
                return;
            case 28:
                this.delegate = new ModelCache(500L);
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    public void fail(Exception exc) {
        i_2 future = (i_2) this.delegate;
        // A null delegate throws before any failure is recorded.
        future.getClass();
        r.c_2 failure = new r.c_2(exc);
        // r.h.d is called only if r.h.m.b reports success in moving the future from null to this
        // failure.
        if (r.h.m.b(future, null, failure)) {
            r.h.d(future);
        }
    }
}
