package com.torvavik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.torvavik.testing.AppTest
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire leaves it out): RunApp starts it to show the app. It launches RoutingActivity
 * on the stub backend, follows the screens it opens to the one that stays, and prints that screen's
 * view tree, its Compose semantics tree when it has one, and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen : AppTest() {

    @Test
    fun show() {
        // By name: the start is not in the build until every screen it names compiles.
        var activity: Activity = launch(Class.forName("com.torvavik.screens.splash.RoutingActivity") as Class<Activity>).get()
        var next = nextStartedActivity()
        while (next != null && activity.isFinishing) {
            println("=== ${activity.javaClass.simpleName} opened ${next.component?.className} ===")
            activity = launch(Class.forName(next.component!!.className) as Class<Activity>, next).get()
            next = nextStartedActivity()
        }
        println("=== screen: ${activity.javaClass.name} ===")
        val root = activity.window.decorView
        println("=== view tree ===")
        dump(root, 0)
        val compose = findCompose(root)
        if (compose != null) {
            println("=== compose semantics tree ===")
            (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .forEach { println(describe(it)) }
        }
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("screen.png", "target/screen.png"))
        out.absoluteFile.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath} (${bmp.width}x${bmp.height}) ===")
    }

    private fun describe(node: SemanticsNode): String {
        var depth = 0
        var parent = node.parent
        while (parent != null) { depth++; parent = parent.parent }
        val props = node.config.joinToString(", ") { "${it.key.name}=${it.value}" }
        return "  ".repeat(depth) + "Node #${node.id} ${node.boundsInRoot} $props"
    }

    private fun findCompose(v: View): ComposeView? {
        if (v is ComposeView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findCompose(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun dump(v: View, depth: Int) {
        println("  ".repeat(depth) + v.javaClass.name + " " + v.width + "x" + v.height +
            (if (v is android.widget.TextView) " \"" + v.text + "\"" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
