/*
 * Parses arithmetic formulas into Expression trees and reads BER-style tag-length-value data from
 * byte arrays, alongside a binary search over fragment start positions. parseFormula scans the
 * text once, pushing operands and operator symbols onto two deques and folding each bracketed
 * group when it closes; buildExpressionTree then applies ^, then * and /, then + and -, each left
 * to right. Function arguments are parsed by recursive calls given their own offset, so error
 * positions refer to the whole string. readTlv strips padding and combines readTagBytes,
 * readLength and lookupTag; findTlvValue and findAllTlv loop over it and recurse into constructed
 * entries.
 */
package app.core

import androidx.appcompat.widget.c_2
import com.appsflyer.R
import com.google.android.gms.internal.firebase_auth_api.qh_2
import com.google.android.gms.internal.measurement.MeasurementSettings
import errors.TlvException
import expression.AddNode
import expression.ConstantNode
import expression.DivideNode
import expression.Expression
import expression.FunctionNode
import expression.MultiplyNode
import expression.ParseException
import expression.PowerNode
import expression.SubtractNode
import expression.VariableNode
import factories.TypeFactory
import handlers.SequenceHandler
import requests.Request
import requests.Response
import resolvers.Resolvable
import resolvers.ResolverRegistry
import app.collections.Deque
import text.BuilderText
import text.TextJoin
import tlv.Tag
import tlv.TagKey
import tlv.TagRegistry
import tlv.TlvEntry
import tlv.UnknownTag
import unnamed.MessageBuilder
import unnamed.MessageText
import vectors.SortedArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.TreeMap

object ParserUtils : SequenceHandler, Resolvable, TypeFactory {
    /**
     * Binary search over items cast to AppFragment and sorted by startIndex, returning the index
     * of the last item whose start is not above i. An exact match stops at once; when the midpoint
     * starts below i but the next item already starts past i, the midpoint is the answer. With
     * starts 0, 10, 20 and i = 15, midpoint 1 starts at 10 and item 2 at 20, so 1 is returned. An
     * empty array, or an i below the first start, gives 0.
     */
    @JvmStatic
    fun findIndex(i: Int, sortedArray: SortedArray): Int {
        var i2 = 0
        var i3 = sortedArray.size - 1
        while (i2 < i3) {
            val i4 = ((i3 - i2) / 2) + i2
            val intVal = (sortedArray.items.get(i4) as AppFragment).startIndex

            if (intVal == i) {
                i2 = i4
                break
            }
            if (intVal < i) {
                i2 = i4 + 1
                if (i < (sortedArray.items.get(i2) as AppFragment).startIndex) {
                    i2 = i4
                    break
                }
            } else {
                i3 = i4 - 1
            }
        }
        return i2

    }

    /**
     * Returns null for blank text and otherwise the Expression tree; i is only added to the
     * positions carried by ParseException. Operands go to the front of deque and operator symbols
     * and "(" to the front of deque2, so both fronts hold the newest token and both backs the
     * leftmost one. For "1+2*3", deque ends as 3, 2, 1 and deque2 as *, + before
     * buildExpressionTree folds them into 1 + (2 * 3).
     */
    @JvmStatic
    fun parseFormula(i: Int, str: String): Expression? {
        // Text made only of characters up to the space code point counts as blank; recursive calls
        // rely on the null to detect empty function arguments.
        if (str.trim { it <= ' ' }.length == 0) {
            return null
        }
        // Starts at -1 because the loop pre-increments; token handlers that read ahead leave i2 on
        // their last character so the increment lands on the next one.
        var i2 = -1
        // z is true while an operand is expected (at the start, after an operator and after "("),
        // z2 records a pending unary minus, and z3 that a sign was already taken for the current
        // operand.
        var z = true
        var z2 = false
        var z3 = false
        val deque = Deque()
        val deque2 = Deque()
        while (++i2 < str.length) {
            var charAt = str[i2]
            if (charAt != ' ' && charAt != '\t' && charAt != '\n') {
                // An operand has just ended, so only ")" or a binary operator may follow.
                if (!z) {
                    if (charAt == ')') {
                        // Pops operators back to the nearest "(", moving each with an operand into
                        // deque3 and deque4 in the same newest-first order, then folds that group
                        // and pushes the result as a single operand; z stays false because the
                        // group counts as an operand.
                        val deque3 = Deque()
                        val deque4 = Deque()
                        var readNode = false
                        while (deque2.size != 0) {
                            val oper = deque2.removeFirst()
                            if (oper == "(") {
                                deque3.addLast(deque.removeFirst())
                                deque.addFirst(
                                    buildExpressionTree(
                                        deque3,
                                        deque4
                                    )
                                )
                                readNode = true
                                break
                            }
                            deque3.addLast(deque.removeFirst())
                            deque4.addLast(oper)
                        }
                        // The operator deque ran out without a "(", so the close bracket has no
                        // match.
                        if (!readNode) throw ParseException("Missing open bracket.", i2 + i)

                    } else if (charAt == '^' || charAt == '*' || charAt == '/' || charAt == '+' || charAt == '-') {
                        // Precedence is not resolved here; symbols are kept as strings for
                        // buildExpressionTree.
                        deque2.addFirst(charAt.toString())
                        z = true
                        continue
                    } else {
                        throw ParseException(
                            "Expected operator or close bracket but found: $charAt",
                            i2 + i
                        )
                    }
                } else if (charAt != '(') {
                    // One leading sign per operand is unary: "-" sets the negate flag and "+" is
                    // dropped. A second sign in a row falls through to the Unexpected character
                    // error below.
                    if (!z3 && (charAt == '+' || charAt == '-')) {
                        z3 = true
                        if (charAt == '-') z2 = true
                        continue
                    }
                    if ((charAt >= '0' && charAt <= '9') || charAt == '.') {
                        val j = i2
                        i2++
                        while (i2 < str.length) {
                            val charAt2 = str[i2]
                            if ((charAt2 >= '0' && charAt2 <= '9') || charAt2 == '.') {
                                i2++
                                continue
                            }
                            if (charAt2 == 'e' || charAt2 == 'E') {
                                // true while a sign or digit of the exponent is waiting to be consumed
                                var z4: Boolean
                                i2++
                                if (i2 < str.length) {
                                    val charAt3 = str[i2]
                                    if (!(charAt3 == '+' || charAt3 == '-') && (charAt3 < '0' || charAt3 > '9')) {
                                        throw ParseException("Expected digit, plus sign or minus sign but found: $charAt3", i2 + i)
                                    }
                                    z4 = true
                                } else {
                                    z4 = false
                                }
                                while (true) {
                                    if (!z4) {
                                        if (i2 >= str.length) {
                                            break
                                        }
                                        val charAt4 = str[i2]
                                        if (charAt4 < '0' || charAt4 > '9') {
                                            break
                                        }
                                        z4 = true
                                    } else {
                                        z4 = false
                                        i2++
                                    }
                                }
                            }
                            break
                        }
                        val s2 = str.substring(j, i2)
                        var d = try {
                            s2.toDouble()
                        } catch (a: Throwable) {
                            throw ParseException(TextJoin.concat("Improperly formatted value: ", s2), j + i)
                        }
                        // A unary minus on a constant is folded into its value rather than carried
                        // by a node.
                        if (z2) {
                            d = -d
                        }
                        deque.addFirst(ConstantNode(d))
                        // Step back so the loop's pre-increment lands on the first character after
                        // the literal.
                        i2--
                    } else {
                        // Anything else starts a name; a comma, close bracket or operator here
                        // means an operand is missing.
                        if (charAt == ',' || charAt == ')' || charAt == '^' || charAt == '*' || charAt == '/' || charAt == '+' || charAt == '-') {
                            throw ParseException("Unexpected character: $charAt", i2 + i)
                        }
                        // The name runs to the next comma, whitespace, bracket or operator, so it
                        // may hold any character outside that set.
                        var j2 = i2 + 1
                        while (j2 < str.length) {
                            charAt = str[j2]
                            if (charAt == ',' || charAt == ' ' || charAt == '\t' || charAt == '\n' || charAt == '(' || charAt == ')' || charAt == '^' || charAt == '*' || charAt == '/' || charAt == '+' || charAt == '-') {
                                break
                            }
                            j2++
                        }
                        // A delimiter follows the name. charAt still holds it, so whitespace is
                        // skipped only when the delimiter is whitespace, and the first non-space
                        // character decides between a call and a variable.
                        if (j2 < str.length) {
                            var i6 = j2
                            // skip whitespace between the name and a possible opening bracket
                            while (charAt == ' ' || charAt == '\t' || charAt == '\n') {
                                i6++
                                if (i6 == str.length) break
                                charAt = str[i6]
                            }
                            if (charAt == '(') {
                                // The negate flag is passed to the node, as there is no value to
                                // negate yet.
                                val functionNode = FunctionNode(str.substring(i2, j2), z2)
                                // bracket depth inside the function call
                                var i7 = 1
                                do {
                                    // i8 marks where the current argument starts and moves past
                                    // each top-level comma.
                                    val i8 = i6 + 1
                                    while (true) {
                                        val arguments = functionNode.arguments
                                        // Scans forward tracking bracket depth; only commas at
                                        // depth 1 split arguments, so f(g(1,2),3) yields two
                                        // arguments.
                                        if (i7 != 0) {
                                            i6++
                                            if (i6 >= str.length) {
                                                throw ParseException("Missing function close bracket.", i2 + i)
                                            }
                                            val c = str[i6]
                                            if (c == ')') {
                                                i7--
                                                continue
                                            }
                                            if (c == '(') {
                                                i7++
                                                continue
                                            }
                                            if (c == ',' && i7 == 1) {
                                                // Each argument is parsed recursively with its start
                                                // as offset; an empty argument before a comma
                                                // throws.
                                                val argument = parseFormula(i8, str.substring(i8, i6))
                                                    ?: throw ParseException("Incomplete function.", i8 + i)
                                                // The argument is added through addArgument and
                                                // inserted at the end of arguments; values is
                                                // reallocated whenever the insert changes the size
                                                // of arguments.elements, so its length matches that
                                                // size, and the argument's parent is set to this
                                                // node.
                                                val b = arguments.size
                                                functionNode.addArgument(argument)
                                                val length = arguments.elements.size
                                                arguments.insert(b, argument)
                                                val length1 = arguments.elements.size
                                                if (length != length1) {
                                                    functionNode.values = DoubleArray(length1)
                                                }
                                                argument.parent = functionNode
                                                break
                                            }
                                            continue
                                        }
                                        // Depth reached zero on the closing bracket, so the last
                                        // argument runs from i8 up to it. An empty last argument
                                        // is allowed only with no earlier ones: f() has no
                                        // arguments while f(1,) throws.
                                        val argument2 = parseFormula(i8, str.substring(i8, i6))
                                        if (argument2 == null) {
                                            if (arguments.size > 0) {
                                                throw ParseException("Incomplete function.", i8 + i)
                                            }
                                        } else {
                                            val b2 = arguments.size
                                            functionNode.addArgument(argument2)
                                            val length2 = arguments.elements.size
                                            arguments.insert(b2, argument2)
                                            val length3 = arguments.elements.size
                                            if (length2 != length3) {
                                                functionNode.values = DoubleArray(length3)
                                            }
                                            argument2.parent = functionNode
                                        }
                                        // The finished call is pushed as one operand, with i6 left
                                        // on its closing bracket.
                                        deque.addFirst(functionNode)
                                        break
                                    }
                                } while (i7 != 0)
                            } else {
                                // No bracket follows, so the name is a variable; i6 steps back so
                                // the next pass rereads the character the whitespace skip stopped
                                // on.
                                deque.addFirst(VariableNode(str.substring(i2, j2), z2))
                                i6--
                            }
                            i2 = i6
                        } else {
                            // The name runs to the end of the text.
                            deque.addFirst(
                                VariableNode(str.substring(i2, j2), z2)
                            )
                            i2 = j2 - 1
                        }
                    }
                    // An operand is complete, so an operator or ")" is expected next and the sign
                    // state is cleared.
                    z = false
                    z3 = false
                    z2 = false
                    continue
                } else {
                    // A unary minus may not precede "(": only constants, variables and calls take
                    // the negate flag.
                    if (z2) {
                        throw ParseException("Open bracket found after negate.", i2)
                    }
                    deque2.addFirst("(")
                }
            }
        }
        // A well-formed formula has one more operand than operators; a trailing operator or a
        // leftover "(" breaks this, so "1+" (one operand, one operator) throws with the end of the
        // text as position.
        if (deque.size != deque2.size + 1) {
            throw ParseException("Incomplete expression.", str.length + i)
        }
        return buildExpressionTree(deque, deque2)
    }


    /**
     * Folds operands and operators in three passes, each reading from the back, where the leftmost
     * token sits. Pass one builds PowerNode for ^ and moves other operators and their left
     * operands into deque4 and deque3; pass two builds * and / nodes and hands + and - back; pass
     * three builds AddNode and SubtractNode. Every level is thus left-associative: 2^3^2 becomes
     * (2^3)^2 and 8-2-1 becomes (8-2)-1. Needs exactly one more operand than operators.
     */
    @JvmStatic
    fun buildExpressionTree(deque: Deque, deque2: Deque): Expression {
        val deque3 = Deque()
        val deque4 = Deque()
        while (deque2.size != 0) {
            val last = deque2.removeLast()
            // removeLast yields the leftmost operand, so it becomes each node's first argument.
            val removeLast = deque.removeLast()
            val removeLast2 = deque.removeLast()
            if (last == "^") {
                deque.addLast(
                    PowerNode(
                        removeLast as Expression,
                        removeLast2 as Expression
                    )
                )
            } else {
                // The right operand goes back on deque so it can be the left operand of the next
                // operator.
                deque.addLast(removeLast2)
                deque4.addFirst(last)
                deque3.addFirst(removeLast)
            }
        }
        // The one operand left becomes the rightmost entry of deque3.
        deque3.addFirst(deque.removeFirst())
        while (deque4.size != 0) {
            val last2 = deque4.removeLast()
            val removeLast3 = deque3.removeLast()
            val removeLast4 = deque3.removeLast()
            if (last2 == "*") {
                deque3.addLast(
                    MultiplyNode(
                        removeLast3 as Expression,
                        removeLast4 as Expression
                    )
                )
            } else if (last2 == "/") {
                deque3.addLast(
                    DivideNode(
                        removeLast3 as Expression,
                        removeLast4 as Expression
                    )
                )
            } else {
                deque3.addLast(removeLast4)
                // + and - are handed back to the now empty deque2 and deque in the same
                // orientation for the last pass.
                deque2.addFirst(last2)
                deque.addFirst(removeLast3)
            }
        }
        // The one operand left becomes the rightmost entry of deque for the additive pass.
        deque.addFirst(deque3.removeFirst())
        while (deque2.size != 0) {
            val last3 = deque2.removeLast()
            val removeLast5 = deque.removeLast()
            val removeLast6 = deque.removeLast()
            val plus = last3 == "+"
            if (plus) {
                deque.addLast(
                    AddNode(
                        removeLast5 as Expression,
                        removeLast6 as Expression
                    )
                )
            } else if (last3 == "-") {
                deque.addLast(
                    SubtractNode(
                        removeLast5 as Expression,
                        removeLast6 as Expression
                    )
                )
            } else {
                // Any other symbol is rejected here with position -1, since no text offset is
                // known in this method.
                throw ParseException(MessageText.concat("Unknown operator: ", last3), -1)
            }
        }
        return deque.removeFirst() as Expression
    }

    /**
     * A null tag matches a null element; otherwise elements are compared with equals, but only
     * when the array's runtime component type accepts the tag, so an array typed for another class
     * never matches.
     */
    @JvmStatic
    fun containsTag(os: Array<out Any?>, tag: Tag?): Boolean {
        if (tag == null) {
            for (o in os) {
                if (o == null) return true
            }
        } else if (os.javaClass.componentType.isInstance(tag)) {
            for (o in os) {
                if (tag == o) return true
            }
        }
        return false
    }

    /**
     * Reads one entry from the current position and leaves the stream on the next non-padding
     * byte. The length is read twice: through readLength for the value size, and as raw bytes,
     * counted from available() before and after, to spot the single 0x80 indefinite marker. Bytes
     * 5A 02 12 34 give tag 5A, length 2 and value 12 34.
     */
    @JvmStatic
    fun readTlv(byteArrayInputStream: ByteArrayInputStream): TlvEntry {
        if (byteArrayInputStream.available() < 2) {
            throw TlvException("Error parsing data. Available bytes < 2 . Length=" + byteArrayInputStream.available())
        }
        // skip 0x00 and 0xFF padding bytes before the tag
        byteArrayInputStream.mark(0)
        var next = byteArrayInputStream.read()
        // Marking before every read makes reset return to the first byte that is neither 0x00 nor
        // 0xFF, or to the end; a byte value of -1 is 0xFF.
        while (true) {
            val b = next.toByte()
            if (next == -1 || (b.toInt() != -1 && b.toInt() != 0)) break
            byteArrayInputStream.mark(0)
            next = byteArrayInputStream.read()
        }
        byteArrayInputStream.reset()
        // Checked again because the padding skip may have consumed the bytes counted before.
        if (byteArrayInputStream.available() < 2) {
            throw TlvException("Error parsing data. Available bytes < 2 . Length=" + byteArrayInputStream.available())
        }
        val readTagBytes = readTagBytes(byteArrayInputStream)
        byteArrayInputStream.mark(0)
        val available = byteArrayInputStream.available()
        var readLength = readLength(byteArrayInputStream)
        val available2 = byteArrayInputStream.available()
        byteArrayInputStream.reset()
        val i = available - available2
        val bArr = ByteArray(i)
        // The prefix byte plus at most three length bytes are allowed, so 84 followed by four
        // bytes is rejected.
        if (i < 1 || i > 4) {
            throw TlvException(c_2.e("Number of length bytes must be from 1 to 4. Found ", i))
        }
        byteArrayInputStream.read(bArr, 0, i)
        if (i <= 0 || i > 4) {
            throw IllegalArgumentException(c_2.e("Length must be between 1 and 4. Length = ", i))
        }
        if (i < i + 0) {
            throw IllegalArgumentException("Length or startPos not valid")
        }
        // raw length bytes as a big-endian number; a single 0x80 marks indefinite length
        var lengthValue = 0
        for (i3 in 0 until i) {
            lengthValue += (bArr[0 + i3].toInt() and 0xff) shl ((i - i3 - 1) * 8)
        }
        val lookupTag = lookupTag(readTagBytes)
        val tlvValue: ByteArray
        // Only a raw single byte 0x80 equals 128 here; a long form that decodes to 128, such as 81
        // 80, has a raw value of 0x8180 and is read as a definite length.
        if (lengthValue == 128) {
            byteArrayInputStream.mark(0)
            var count = 0
            var previous = 1
            // the value ends at the first 0x00 0x00 pair
            while (true) {
                count++
                val read = byteArrayInputStream.read()
                if (read < 0) {
                    throw TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + byteArrayInputStream.available())
                }
                if (previous == 0 && read == 0) {
                    break
                }
                previous = read
            }
            // count includes both terminating zeros, so the value is the bytes before them; after
            // reset only those are read, and the zeros are then dropped by the padding skip below.
            // A value starting with 00 00 gives length 0.
            readLength = count - 2
            tlvValue = ByteArray(readLength)
            byteArrayInputStream.reset()
            byteArrayInputStream.read(tlvValue, 0, readLength)
        } else {
            // A definite-length value must already be in the buffer; the message uses "are" for
            // more than one available byte and "is" otherwise.
            if (byteArrayInputStream.available() < readLength) {
                throw TlvException(
                    BuilderText.finish(
                        MessageBuilder.start("Length byte(s) indicated ", readLength, " value bytes, but only ")
                            .append(byteArrayInputStream.available()).append(" "),
                        if (byteArrayInputStream.available() > 1) "are" else "is",
                        " available"
                    )
                )
            }
            tlvValue = ByteArray(readLength)
            byteArrayInputStream.read(tlvValue, 0, readLength)
        }
        // skip 0x00 and 0xFF padding bytes after the value
        byteArrayInputStream.mark(0)
        next = byteArrayInputStream.read()
        while (true) {
            val b = next.toByte()
            if (next == -1 || (b.toInt() != -1 && b.toInt() != 0)) break
            byteArrayInputStream.mark(0)
            next = byteArrayInputStream.read()
        }
        byteArrayInputStream.reset()
        // The stored length is the value size, not the raw length bytes.
        return TlvEntry(lookupTag, readLength, tlvValue)
    }

    /**
     * Depth-first search: entries are read in order and the value of the first whose tag is in
     * tags is returned; a non-matching constructed entry is searched inside before its later
     * siblings. Null input and no match both give null.
     */
    @JvmStatic
    fun findTlvValue(bArr: ByteArray?, vararg tags: Tag): ByteArray? {
        if (bArr == null) {
            return null
        }
        val byteArrayInputStream = ByteArrayInputStream(bArr)
        while (byteArrayInputStream.available() > 0) {
            val readTlv = readTlv(byteArrayInputStream)
            val tag = readTlv.tag
            val contains = containsTag(tags, tag)
            val value = readTlv.value
            if (contains) {
                return value
            }
            if (tag.isConstructed()) {
                val findTlvValue = findTlvValue(value, *tags)
                if (findTlvValue != null) {
                    return findTlvValue
                }
            }
        }
        return null
    }

    /**
     * Collects every match in stream order; matching constructed entries are kept whole and not
     * searched inside, while non-matching constructed ones are searched recursively.
     */
    @JvmStatic
    fun findAllTlv(bArr: ByteArray, vararg tags: Tag): ArrayList<TlvEntry> {
        val byteArrayInputStream = ByteArrayInputStream(bArr)
        val arrayList = ArrayList<TlvEntry>()
        while (byteArrayInputStream.available() > 0) {
            val readTlv = readTlv(byteArrayInputStream)
            val tag = readTlv.tag
            if (containsTag(tags, tag)) {
                arrayList.add(readTlv)
            } else if (tag.isConstructed()) {
                arrayList.addAll(findAllTlv(readTlv.value, *tags))
            }
        }
        return arrayList
    }

    /**
     * Returns the raw tag bytes: one byte such as 5A alone, or for a first byte such as 9F, the
     * following bytes until qh_2.o(b, 7) is false, a byte's low seven bits are zero, or the stream
     * ends.
     */
    @JvmStatic
    fun readTagBytes(byteArrayInputStream: ByteArrayInputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val next = byteArrayInputStream.read().toByte()
        byteArrayOutputStream.write(next.toInt())
        // low five bits all set: the tag number continues in the following bytes
        if ((next.toInt() and 0x1f) != 31) {
            return byteArrayOutputStream.toByteArray()
        }
        while (true) {
            val read = byteArrayInputStream.read()
            if (read >= 0) {
                val b = read.toByte()
                byteArrayOutputStream.write(b.toInt())
                if (!qh_2.o(b, 7)) {
                    break
                } else if (qh_2.o(b, 7) && (b.toInt() and 0x7f) == 0) {
                    break
                }
            } else {
                break
            }
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Bytes 0x00 to 0x7F are the length itself and long form 82 01 00 gives 256; 0x80 comes back
     * as 128 for readTlv to treat as indefinite. End of stream before or inside the length throws.
     */
    @JvmStatic
    fun readLength(byteArrayInputStream: ByteArrayInputStream): Int {
        var readLong = byteArrayInputStream.read()
        if (readLong < 0) throw TlvException(c_2.e("Negative length: ", readLong))
        // long form: the low seven bits give the count of following length bytes; 0x80 is left as is
        return if (readLong > 0x7f && readLong != 128) {
            val byteLen = readLong and 0x7F
            readLong = 0
            for (i in 0 until byteLen) {
                val next = byteArrayInputStream.read()
                if (next < 0) {
                    throw TlvException("EOS when reading length bytes")
                }
                readLong = (readLong shl 8) or next
            }
            readLong
        } else {
            readLong
        }
    }

    /**
     * Tags are matched by byte content wrapped in TagKey; bytes missing from TagRegistry.tags
     * become an UnknownTag labelled [UNKNOWN TAG] instead of failing.
     */
    @JvmStatic
    fun lookupTag(bArr: ByteArray): Tag {
        return TagRegistry.tags[TagKey(bArr)] ?: UnknownTag(bArr, 1, "[UNKNOWN TAG]")

    }

    /**
     * Copies id, type, data and extras from the request into a new Response.
     */
    override fun convert(request: Request): Response {
        return Response(request.id, request.type, request.data, request.extras)
    }

    /**
     * Each call returns a new, empty TreeMap.
     */
    override fun create(): Any {
        return (TreeMap<Any, Any>())
    }

    override fun get(): Any {
        val registries = ResolverRegistry.all

        return MeasurementSettings.INSTANCE.flags().t()
    }

    /**
     * Attribute ids in a fixed order, so each position in the array stands for one attribute.
     */
    @JvmField
    val keylineAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)
    /**
     * Platform layout_gravity first, then the anchor, behavior, inset-edge and keyline layout
     * attributes, in this fixed order.
     */
    @JvmField
    val layoutAttrs = intArrayOf(
        android.R.attr.layout_gravity,
        R.attr.layout_anchor,
        R.attr.layout_anchorGravity,
        R.attr.layout_behavior,
        R.attr.layout_dodgeInsetEdges,
        R.attr.layout_insetEdge,
        R.attr.layout_keyline
    )

}
