/*
 * Gathers many single-method callbacks into one class. Each override casts target to the object it
 * acts on, and onRefresh, onFailure and attachCompleter also switch on kind. Callers must pair
 * each target with the interface it will be called through, or the cast fails at call time. The
 * longest path is b: it parses a weights file into named tensors, renames them through a mapping,
 * builds a model, then hands the model and a rule file to each entry of the target list. The
 * remaining methods forward to screens, camera control, search insets and task chaining.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch2

import aa.i_2
import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.google.firebase.perf.config.RemoteConfigManager
import com.torvavik.screens.lanvaro.CommentsActivity
import app.di.BaseFragment
import app.fragment.hilt.MyTestimonialsFragment
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.task.b0_2
import org.json.JSONObject
import app.dispatch.y_2
import app.util3.AppUtils
import app.storage.u_2
import app.dispatch2.Camera2CameraControl
import app.util5.f1_2
import app.util5.h1_2

/**
 * Kind values tested here are 0 in attachCompleter, 8 in onFailure, and 10 and 13 in onRefresh;
 * every other value takes that method's else branch.
 */
class MultiCallback(val target: Any?, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    i_2.a_2,
    we.b_2.a_2,
    u_2.a_2,
    ListenerSet.Event,
    ViewUtils.OnApplyWindowInsetsListener,
    tl.a_2.a_3,
    OnFailureListener,
    cj.i_2,
    SwipeRefreshLayout.OnRefreshListener,
    cj.f_2 {

    /**
     * target must be a one-argument function; its return value is discarded.
     */
    override fun a(value: Any?) {
        val callback = target as (Any?) -> Any?
        callback.invoke(value)
    }

    /**
     * Groups cursor rows by the id in column 0. Each row adds a u_2.b_2 built from columns 1 and 2
     * to that id's set, creating the set the first time the id appears. It fills the map passed as
     * target and returns null.
     */
    override fun apply_2(value: Any?): Any? {
        val entriesById = target as MutableMap<Long, MutableSet<u_2.b_2>>
        val cursor = value as Cursor
        // Reads from the cursor's current position to the end and leaves the cursor open.
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var entries = entriesById[id]
            if (entries == null) {
                entries = HashSet()
                entriesById[id] = entries
            }
            entries.add(u_2.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Works in three stages, and each stage yields null on failure so later stages are skipped:
     * parse the file into tensors, rename keys through ba.b_2.m, then construct ba.b_2. Slaves are
     * processed only when a model results.
     */
    override fun b(file: File) {
        val slaves = target as List<ba.ModelManager.b_2>
        // The file holds a little-endian length-prefixed JSON map of tensor shapes,
        // followed by the little-endian float data of each tensor in sorted key order.
        val weights = run parse@{
            // Parsing is skipped entirely once CrashShieldHandler has flagged ba.h_2 as crashing.
            if (!yc.CrashShieldHandler.isObjectCrashing(ba.h_2::class.java)) {
                try {
                    try {
                        val stream = FileInputStream(file)
                        // The buffer is sized from available(), and every bounds check below
                        // treats this count as the file length.
                        val available = stream.available()
                        val input = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        input.readFully(bytes)
                        input.close()
                        // Example: a header whose little-endian int is 10 puts the JSON at bytes 4
                        // to 13, and tensor data then starts at offset 14.
                        if (available >= 4) {
                            val header = ByteBuffer.wrap(bytes, 0, 4)
                            header.order(ByteOrder.LITTLE_ENDIAN)
                            val jsonLength = header.int
                            var offset = jsonLength + 4
                            // A file shorter than the header plus its JSON falls through to null.
                            if (available >= offset) {
                                val shapes = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                                val jsonNames = shapes.names()
                                val length = jsonNames.length()
                                val names = Array(length) { jsonNames.getString(it) }
                                // Sorting fixes the order tensors are read in, and that order has
                                // to match the order their data follows the JSON.
                                names.sort()
                                val result = HashMap<String, ba.a_2>()
                                for (name in names) {
                                    if (name == null) {
                                        continue
                                    }
                                    val dimensions = shapes.getJSONArray(name)
                                    val shape = IntArray(dimensions.length())
                                    // size is the product of the dimensions. For example, shape
                                    // [2,3] gives 6 floats and byteCount 24, and an empty shape
                                    // leaves size 1.
                                    var size = 1
                                    for (index in shape.indices) {
                                        shape[index] = dimensions.getInt(index)
                                        size *= shape[index]
                                    }
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    // One tensor running past the end discards the whole parse,
                                    // not just that tensor.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                    data.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = ba.a_2(shape)
                                    // Copies size floats into tensor.c; offset then moves on so
                                    // the next sorted name reads the following block.
                                    data.asFloatBuffer().get(tensor.c, 0, size)
                                    result[name] = tensor
                                    offset = end
                                }
                                return@parse result
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Read and JSON errors are swallowed by the inner catch; only other throwables
                    // reach yc.CrashShieldHandler.handleThrowable.
                    yc.CrashShieldHandler.handleThrowable(e, ba.h_2::class.java)
                }
            }
            // Reached when ba.h_2 is flagged as crashing, when the file is too short, or after an
            // exception was swallowed.
            null
        }
        val renamed = run rename@{
            if (weights != null) {
                val result = HashMap<String, ba.a_2>()
                // A null mapping, whether from the crash shield or from a thrown error, keeps
                // every name unchanged.
                val mapping = if (!yc.CrashShieldHandler.isObjectCrashing(ba.b_2::class.java)) {
                    try {
                        ba.b_2.m
                    } catch (e: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(e, ba.b_2::class.java)
                        null
                    }
                } else {
                    null
                }
                for ((name, tensor) in weights) {
                    var key = name
                    if (mapping != null && mapping.containsKey(name)) {
                        // A name present in the mapping but mapped to null fails the whole rename.
                        key = mapping[name] ?: return@rename null
                    }
                    // If two names map to the same key, the one iterated later wins; HashMap
                    // iteration order is unspecified.
                    result[key] = tensor
                }
                return@rename result
            }
            null
        }
        val model = if (renamed != null) {
            // A constructor failure becomes null, so no slave is processed.
            try {
                ba.b_2(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (slave in slaves) {
                // Rule files are cached under ba.h_2.a() with the name "<a>_<d>_rule", taken from
                // the slave's fields.
                val ruleFileName = "${slave.a}_${slave.d}_rule"
                val callback = ba.f_2(slave, model)
                val ruleFile = File(ba.h_2.a(), ruleFileName)
                val ruleUri = slave.c
                // A missing file with a known URI is fetched first through i_2, which later calls
                // the callback. Otherwise the callback runs at once on the file, whether or not it
                // exists.
                if (ruleUri != null && !ruleFile.exists()) {
                    i_2(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.b(ruleFile)
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            10 -> {
                val activity = target as CommentsActivity
                activity.refreshComments()
            }

            13 -> {
                val fragment = target as BaseFragment
                fragment.binding.swipeRefreshLayout.isRefreshing = true
                fragment.pagingAdapter.h()
            }

            else -> {
                val fragment = target as MyTestimonialsFragment
                fragment.testimonialsAdapter.h()
            }
        }
    }

    /**
     * The provider is read and the result stored under the holder's monitor, so code synchronizing
     * on the same holder sees d set and a(f) called together. A null instance is still stored, but
     * a is skipped.
     */
    override fun d(provider: tl.b_2) {
        val holder = target as jl.b_2
        synchronized(holder) {
            val instance = provider.get() as gk.b_2?
            holder.d = instance
            instance?.a(holder.f)
        }
    }

    /**
     * Kind 8 delegates to RemoteConfigManager. Any other kind reports the exception and shows a
     * toast using target as the Context.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            8 -> RemoteConfigManager.b(target as RemoteConfigManager, exception)

            else -> {
                val context = target as Context
                AppUtils.reportException(exception)
                AppUtils.showToast(context, "Something Went Wrong")
            }
        }
    }

    override fun execute(): Any? {
        return (target as ve.c_2).c()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // Both branches return a fixed string naming the operation; kind 0 also schedules work on
        // control.executor.
        when (kind) {
            0 -> {
                val control = target as Camera2CameraControl
                control.executor.execute(y_2(control, completer, 2))
                return "clearCaptureRequestOptions"
            }

            else -> {
                (target as b0_2).k = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * ListenerSet calls this once per listener, passing each one the same info.e.
     */
    override fun invoke(listener: Any?) {
        val info = target as f1_2
        (listener as h1_2.c_2).Q(info.e)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        return SearchView.a(target as SearchView, view, insets, initialPadding)
    }

    /**
     * value is ignored. Both tasks are started before they are combined, and the continuation gets
     * the same two task objects so it can read each result once both complete.
     */
    override fun then(value: Any?): Task<*> {
        val config = target as qm.b_2
        val firstTask: Task<rm.e_2> = config.c.b()
        val secondTask: Task<rm.e_2> = config.d.b()
        val allCompleted = cj.l_2.g(firstTask, secondTask)
        return allCompleted.k(config.b, af.y_2(config, firstTask, secondTask))
    }
}
