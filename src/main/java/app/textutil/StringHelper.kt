/*
 * Small top-level helpers that concatenate values, append them to a caller's builder, and
 * sometimes hand the result to a log call, a TextView or a UI listener. @file:JvmName exposes them
 * to Java as static methods of StringHelper. Nullable values are joined with Kotlin's plus or
 * StringBuilder.append, so a null becomes the text "null". Builder-taking helpers mutate the
 * builder passed in, and those returning a String return the builder's whole text, including
 * anything it held before the call.
 */
@file:JvmName("StringHelper")
package app.textutil

import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.huawei.hms.support.log.HMSLog
import com.tencent.tauth.IUiListener
import kotlin.jvm.internal.Ref
import kotlin.math.sin

/**
 * Base64-encodes the result of l_2.i for the receiver using the android.util.Base64 flags in mode,
 * appends that to left, then appends all of left to result.
 */
fun String?.appendEncodedBase64(mode: Int, left: StringBuilder, result: StringBuffer) {
    left.append(android.util.Base64.encodeToString(com.tencent.open.utils.l_2.i(this), mode))
    result.append(left.toString())
}

/**
 * A null message is appended as "null"; the whole of msg, not just the message, is passed to b_2.b
 * along with tag.
 */
fun Exception.logExceptionSecure(msg: StringBuilder, tag: String?) {
    msg.append(this.message)
    com.huawei.secure.android.common.encrypt.utils.b_2.b(tag, msg.toString())
}

/**
 * Same steps as logExceptionSecure, but msg goes to p.a.
 */
fun Exception.logExceptionPush(msg: StringBuilder, tag: String?) {
    msg.append(this.message)
    com.vivo.push.util.p.a(tag, msg.toString())
}

/**
 * Each part is rendered by its own toString, so a missing adapter or layout manager shows up as
 * "null".
 */
fun RecyclerView.appendExceptionLabel(msg: StringBuilder): String {
    msg.append(" " + this + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context)
    return msg.toString()
}

/**
 * Example: null.concatLong(5) gives "null5".
 */
fun String?.concatLong(l: Long): String = this + l

fun Float.setFloatText(view: TextView) {
    view.text = CommonUtils.formatFloat(this).toString()
}

/**
 * Builds a UiError from the receiver, msg and detail in that order and reports it through
 * listener.onError.
 */
fun Int.notifyUiError(msg: String?, detail: String?, listener: IUiListener) {
    listener.onError(com.tencent.tauth.UiError(this, msg, detail))
}

fun StringBuilder.appendAll4(s1: String?, s2: String?, s3: String?, s4: String?) {
    this.append(s1); this.append(s2); this.append(s3); this.append(s4)
}

fun String?.concatStringInt(i: Int): String = this + i

fun String?.concatStringIntString(i: Int, s2: String?): String = this + i + s2

fun String?.concatMixed(i: Int, s2: String?, i2: Int): String = this + i + s2 + i2

/**
 * The argument goes only to CommonUtils.checkValue; the returned IntRef starts with element 0.
 */
fun newIntRef(silkSampleRate: Any?): Ref.IntRef {
    CommonUtils.checkValue(silkSampleRate)
    return Ref.IntRef()
}

/**
 * The returned ObjectRef starts with element null.
 */
fun newObjectRef(selectedIndex: Any?): Ref.ObjectRef<Any?> {
    CommonUtils.checkValue(selectedIndex)
    return Ref.ObjectRef()
}

/**
 * Integer.toHexString treats the value as unsigned, so 255 gives "ff" and -1 gives "ffffffff".
 */
fun Int.appendHex(sb: StringBuilder): String {
    sb.append(Integer.toHexString(this))
    return sb.toString()
}

/**
 * Takes the receiver as radians; with amplitude 2 and offset 1, an input of π/2 gives 2 * 1 + 1 =
 * 3.
 */
fun Double.sinScaleOffset(amplitude: Double, offset: Double): Double {
    return amplitude * sin(this) + offset
}

fun String?.joinMixed5(i1: Int, s1: String?, i1e: Int, s2: String?): StringBuilder = StringBuilder().append(this).append(i1).append(s1).append(i1e).append(s2)

fun String?.concatFragment(fragment: Fragment?, suffix: String?): String = this + fragment + suffix

fun String?.concatObject(o: Any?): String = this + o

fun String?.concatString(other: String?): String = this + other

fun String?.concatThreeStrings(s1: String?, s2: String?): String = this + s1 + s2

fun String?.concatFourStrings(s1: String?, s2: String?, s3: String?): String = this + s1 + s2 + s3

/**
 * The view shows everything in the builder, so text from earlier appends stays visible too.
 */
fun StringBuilder.appendAndShow(i: Int, s: String?, view: TextView) {
    this.append(i)
    this.append(s)
    view.text = this.toString()
}

fun StringBuilder.appendIntChar(i: Int, c1: Char): String {
    this.append(i)
    this.append(c1)
    return this.toString()
}

fun StringBuilder.appendIntString(i: Int, s: String?): String {
    this.append(i)
    this.append(s)
    return this.toString()
}

fun StringBuilder.appendStringChars(s1: String?, c1: Char, c2: Char): String {
    this.append(s1)
    this.append(c1)
    this.append(c2)
    return this.toString()
}

/**
 * Silences the warning Kotlin gives for inlining a function that takes no lambda.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun concatTwo(left: String, right: String?): StringBuilder = StringBuilder(left).append(right)

inline fun concatThree(first: String?, second: String?, third: String?): StringBuilder = StringBuilder().append(first).append(second).append(third)

fun String?.concatType(t: java.lang.reflect.Type?): String = this + t

/**
 * Appends whatever UMLogUtils.makeUrl returns for the receiver.
 */
fun String?.appendUmengUrl(sb: StringBuilder): String {
    sb.append(com.umeng.commonsdk.debug.UMLogUtils.makeUrl(this))
    return sb.toString()
}

fun String?.concatStrings(s1: String?, s2: String?, s3: String?, s4: String?): StringBuilder = StringBuilder().append(this).append(s1).append(s2).append(s3).append(s4)

fun String?.concatList(i: java.util.ArrayList<*>?): String = this + i

fun String?.concatThrowable(i: Throwable?): String = this + i

fun String?.newBuilderString(suffix: String?): StringBuilder = StringBuilder().append(this).append(suffix)

fun String?.newBuilder(): StringBuilder = StringBuilder().append(this)

/**
 * Uses the array's own toString, which shows its type and hash, not its elements.
 */
fun String?.concatArray(i: Array<Any?>?): String = this + i

fun concatUri(base: String?, uri: android.net.Uri?): String = base + uri

/**
 * Example: (5 - 1) / 2 + 3 = 5. Divisor 0 gives Infinity or NaN, never an exception.
 */
fun Float.divScaleOffset(origin: Float, divisor: Float, offset: Float): Float {
    return (this - origin) / divisor + offset
}

/**
 * Example: (5 - 1) * 2 + 3 = 11.
 */
fun Float.scaleOffsetFloat(origin: Float, factor: Float, offset: Float): Float {
    return (this - origin) * factor + offset
}

fun Char.newBuilderChar(): StringBuilder = StringBuilder().append(this)

/**
 * Int arithmetic wraps on overflow; "ab" has hash 97 * 31 + 98 = 3105, so result 5 and dx 2 give 2
 * * 3110 = 6220.
 */
fun String.hashScale(result: Int, dx: Int): Int {
    return dx * (hashCode() + result)
}

fun MixedThree(base: String?, i: Int, suffix: String?): StringBuilder = StringBuilder().append(base).append(i).append(suffix)

inline fun Throwable.appendThrowableMessage(msg: StringBuilder): String {
    msg.append(this.message)
    return msg.toString()
}

inline fun concatTableInfos(prefix: String?, info1: androidx.room.util.TableInfo?, separator: String?, info2: androidx.room.util.TableInfo?): String {
    return prefix + info1 + separator + info2
}

/**
 * put replaces any earlier column under the same key; the returned set is new and empty, with size
 * as its initial capacity, so a negative size throws IllegalArgumentException.
 */
inline fun java.util.HashMap<String, androidx.room.util.TableInfo.Column>.putColumn(key: String, value: androidx.room.util.TableInfo.Column, size: Int): java.util.HashSet<Any> {
    this.put(key, value)
    return java.util.HashSet(size)
}

/**
 * The simple name is written twice; for a class Foo with prefix "-" and error "!", sb gains
 * "Foo-Foo!".
 */
inline fun Class<*>.appendSimpleNames(sb: StringBuilder, prefix: String?, error: String?): String {
    sb.append(this.simpleName)
    sb.append(prefix)
    sb.append(this.simpleName)
    sb.append(error)
    return sb.toString()
}

/**
 * error goes as HMSLog.i's first argument and the receiver followed by i as its second.
 */
inline fun String?.logHmsInfo(i: Int, error: String?) {
    HMSLog.i(error, this + i)
}

/**
 * The exception is joined through its toString, so no stack trace is logged.
 */
inline fun String?.logErrorException(error: Exception?, tag: String?) {
    Log.e(tag, this + error)
}

inline fun String?.logErrorThrowable(error: Throwable?, tag: String?) {
    Log.e(tag, this + error)
}

inline fun StringBuilder.joinThree(one: String?, two: String?, three: String?): String {
    this.append(one).append(two).append(three)
    return this.toString()
}

inline fun StringBuilder.appendThree(one: String?, separator: Char, two: String?) {
    this.append(one).append(separator).append(two)
}

inline fun StringBuilder.joinTwo(error: String?, error2: String?): String {
    append(error).append(error2)
    return toString()
}

/** A new builder holding prefix; a null prefix gives "null". */
fun newBuilderString(prefix: String?): StringBuilder = StringBuilder().append(prefix)

fun builder(prefix: String?): StringBuilder = StringBuilder().append(prefix)

fun concatStrings(first: String?, second: String?): String = first + second

fun concat(prefix: String?, i: Int): String = prefix + i

fun newBuilderMixed3(base: String?, i: Int, suffix: String?): StringBuilder = StringBuilder().append(base).append(i).append(suffix)

/** sb is mutated: value, then c, then next, e.g. the quoted fields of a toString. */
fun appendWithChar(sb: StringBuilder, value: String?, c: Char, next: String?) {
    sb.append(value).append(c).append(next)
}

/** sb is mutated: value, then c, then next. */
fun appendSegments(sb: StringBuilder, value: String?, c: Char, next: String?) {
    sb.append(value).append(c).append(next)
}

/** Appends i and then c, and returns the whole text of sb. */
fun appendAndBuild(sb: StringBuilder, i: Int, c: Char): String = sb.append(i).append(c).toString()

/** Appends the number and its unit to sb, then shows the whole of sb on view. */
fun appendWithUnit(sb: StringBuilder, i: Int, unit: String?, view: TextView) {
    sb.append(i).append(unit)
    // The view's text is replaced with all of sb, including text appended before this call.
    view.text = sb.toString()
}

/** Appends the number and its unit to sb, then shows the whole of sb on view. */
fun setIntUnitText(sb: StringBuilder, i: Int, unit: String?, view: TextView) {
    sb.append(i).append(unit)
    view.text = sb.toString()
}
