/*
 * Exposes each button of the dialog_hero_cardpackage_select layout as a read-only property on any
 * Activity or androidx Fragment, named after its R.id constant. Each of the 33 ids, btnCp1 through
 * btnCp33, gets three declarations. A private inline getter on AndroidExtensionsBase passes the id
 * to findViewByIdCached, and public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and forward to it. Nothing is stored in this file, so any reuse of a found
 * view happens inside findViewByIdCached and the owner handed to it.
 */
package kotlinx.android.synthetic.main.dialog_hero_cardpackage_select

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

// Views are looked up through the owner's view cache; Activity and Fragment owners must implement AndroidExtensionsBase.

private inline val AndroidExtensionsBase.btnCp1: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp1)

/**
 * The cast is a plain Kotlin `as`, so an Activity that does not implement AndroidExtensionsBase
 * compiles fine but throws ClassCastException the first time this property is read, rather than
 * yielding null.
 */
val Activity.btnCp1: Button
    get() = (this as AndroidExtensionsBase).btnCp1

/**
 * The receiver is androidx.fragment.app.Fragment, so fragments from the older android.app package
 * do not see this property. The owner passed on is the Fragment object itself, not its root view.
 */
val Fragment.btnCp1: Button
    get() = (this as AndroidExtensionsBase).btnCp1

/**
 * Because the getter is inline, its body is copied into both public getters below. Each of them
 * becomes a cast followed by a direct findViewByIdCached call with R.id.btnCp2. Being private, it
 * is reachable only through those two getters.
 */
private inline val AndroidExtensionsBase.btnCp2: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp2)

/**
 * An extension on Activity also applies to every subclass, so any screen derived from Activity
 * gets this property, but the cast still needs AndroidExtensionsBase.
 */
val Activity.btnCp2: Button
    get() = (this as AndroidExtensionsBase).btnCp2

/**
 * There is no backing field, so every read runs the cast and the findViewByIdCached call again.
 * Any caching of the found view comes from that helper, not from this property.
 */
val Fragment.btnCp2: Button
    get() = (this as AndroidExtensionsBase).btnCp2

private inline val AndroidExtensionsBase.btnCp3: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp3)

val Activity.btnCp3: Button
    get() = (this as AndroidExtensionsBase).btnCp3

val Fragment.btnCp3: Button
    get() = (this as AndroidExtensionsBase).btnCp3

private inline val AndroidExtensionsBase.btnCp4: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp4)

val Activity.btnCp4: Button
    get() = (this as AndroidExtensionsBase).btnCp4

val Fragment.btnCp4: Button
    get() = (this as AndroidExtensionsBase).btnCp4

private inline val AndroidExtensionsBase.btnCp5: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp5)

val Activity.btnCp5: Button
    get() = (this as AndroidExtensionsBase).btnCp5

val Fragment.btnCp5: Button
    get() = (this as AndroidExtensionsBase).btnCp5

/**
 * The type argument Button sets the static type that callers receive for R.id.btnCp6.
 */
private inline val AndroidExtensionsBase.btnCp6: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp6)

/**
 * Reading activity.btnCp6 runs two steps: (activity as AndroidExtensionsBase), then
 * findViewByIdCached<Button>(that owner, R.id.btnCp6).
 */
val Activity.btnCp6: Button
    get() = (this as AndroidExtensionsBase).btnCp6

val Fragment.btnCp6: Button
    get() = (this as AndroidExtensionsBase).btnCp6

private inline val AndroidExtensionsBase.btnCp7: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp7)

val Activity.btnCp7: Button
    get() = (this as AndroidExtensionsBase).btnCp7

val Fragment.btnCp7: Button
    get() = (this as AndroidExtensionsBase).btnCp7

private inline val AndroidExtensionsBase.btnCp8: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp8)

val Activity.btnCp8: Button
    get() = (this as AndroidExtensionsBase).btnCp8

val Fragment.btnCp8: Button
    get() = (this as AndroidExtensionsBase).btnCp8

private inline val AndroidExtensionsBase.btnCp9: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp9)

val Activity.btnCp9: Button
    get() = (this as AndroidExtensionsBase).btnCp9

val Fragment.btnCp9: Button
    get() = (this as AndroidExtensionsBase).btnCp9

private inline val AndroidExtensionsBase.btnCp10: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp10)

val Activity.btnCp10: Button
    get() = (this as AndroidExtensionsBase).btnCp10

val Fragment.btnCp10: Button
    get() = (this as AndroidExtensionsBase).btnCp10

private inline val AndroidExtensionsBase.btnCp11: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp11)

val Activity.btnCp11: Button
    get() = (this as AndroidExtensionsBase).btnCp11

val Fragment.btnCp11: Button
    get() = (this as AndroidExtensionsBase).btnCp11

private inline val AndroidExtensionsBase.btnCp12: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp12)

val Activity.btnCp12: Button
    get() = (this as AndroidExtensionsBase).btnCp12

val Fragment.btnCp12: Button
    get() = (this as AndroidExtensionsBase).btnCp12

private inline val AndroidExtensionsBase.btnCp13: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp13)

val Activity.btnCp13: Button
    get() = (this as AndroidExtensionsBase).btnCp13

val Fragment.btnCp13: Button
    get() = (this as AndroidExtensionsBase).btnCp13

private inline val AndroidExtensionsBase.btnCp14: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp14)

val Activity.btnCp14: Button
    get() = (this as AndroidExtensionsBase).btnCp14

val Fragment.btnCp14: Button
    get() = (this as AndroidExtensionsBase).btnCp14

/**
 * btnCp33 sits between btnCp14 and btnCp15. Top-level properties resolve by name, not by position,
 * so this order changes nothing at runtime.
 */
private inline val AndroidExtensionsBase.btnCp33: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp33)

/**
 * A new button follows the same three-part pattern. Its R.id entry must exist, or the private
 * getter will not compile.
 */
val Activity.btnCp33: Button
    get() = (this as AndroidExtensionsBase).btnCp33

val Fragment.btnCp33: Button
    get() = (this as AndroidExtensionsBase).btnCp33

private inline val AndroidExtensionsBase.btnCp15: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp15)

/**
 * Every public getter depends on its private counterpart having the same name. Renaming only one
 * of them makes the forwarding call fail to resolve.
 */
val Activity.btnCp15: Button
    get() = (this as AndroidExtensionsBase).btnCp15

val Fragment.btnCp15: Button
    get() = (this as AndroidExtensionsBase).btnCp15

private inline val AndroidExtensionsBase.btnCp16: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp16)

val Activity.btnCp16: Button
    get() = (this as AndroidExtensionsBase).btnCp16

val Fragment.btnCp16: Button
    get() = (this as AndroidExtensionsBase).btnCp16

private inline val AndroidExtensionsBase.btnCp17: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp17)

val Activity.btnCp17: Button
    get() = (this as AndroidExtensionsBase).btnCp17

val Fragment.btnCp17: Button
    get() = (this as AndroidExtensionsBase).btnCp17

private inline val AndroidExtensionsBase.btnCp18: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp18)

val Activity.btnCp18: Button
    get() = (this as AndroidExtensionsBase).btnCp18

val Fragment.btnCp18: Button
    get() = (this as AndroidExtensionsBase).btnCp18

private inline val AndroidExtensionsBase.btnCp19: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp19)

val Activity.btnCp19: Button
    get() = (this as AndroidExtensionsBase).btnCp19

val Fragment.btnCp19: Button
    get() = (this as AndroidExtensionsBase).btnCp19

private inline val AndroidExtensionsBase.btnCp20: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp20)

/**
 * Each pair of public getters differs only in receiver type and shares one lookup body, so
 * Activity and Fragment callers always query the same id.
 */
val Activity.btnCp20: Button
    get() = (this as AndroidExtensionsBase).btnCp20

val Fragment.btnCp20: Button
    get() = (this as AndroidExtensionsBase).btnCp20

private inline val AndroidExtensionsBase.btnCp21: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp21)

val Activity.btnCp21: Button
    get() = (this as AndroidExtensionsBase).btnCp21

val Fragment.btnCp21: Button
    get() = (this as AndroidExtensionsBase).btnCp21

private inline val AndroidExtensionsBase.btnCp22: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp22)

val Activity.btnCp22: Button
    get() = (this as AndroidExtensionsBase).btnCp22

val Fragment.btnCp22: Button
    get() = (this as AndroidExtensionsBase).btnCp22

private inline val AndroidExtensionsBase.btnCp23: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp23)

val Activity.btnCp23: Button
    get() = (this as AndroidExtensionsBase).btnCp23

val Fragment.btnCp23: Button
    get() = (this as AndroidExtensionsBase).btnCp23

private inline val AndroidExtensionsBase.btnCp24: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp24)

val Activity.btnCp24: Button
    get() = (this as AndroidExtensionsBase).btnCp24

val Fragment.btnCp24: Button
    get() = (this as AndroidExtensionsBase).btnCp24

private inline val AndroidExtensionsBase.btnCp25: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp25)

/**
 * The id is a compile-time R constant. A button that is missing from the inflated layout is not
 * detected here; the outcome depends on what findViewByIdCached returns for an absent id.
 */
val Activity.btnCp25: Button
    get() = (this as AndroidExtensionsBase).btnCp25

val Fragment.btnCp25: Button
    get() = (this as AndroidExtensionsBase).btnCp25

private inline val AndroidExtensionsBase.btnCp26: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp26)

val Activity.btnCp26: Button
    get() = (this as AndroidExtensionsBase).btnCp26

val Fragment.btnCp26: Button
    get() = (this as AndroidExtensionsBase).btnCp26

private inline val AndroidExtensionsBase.btnCp27: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp27)

val Activity.btnCp27: Button
    get() = (this as AndroidExtensionsBase).btnCp27

val Fragment.btnCp27: Button
    get() = (this as AndroidExtensionsBase).btnCp27

private inline val AndroidExtensionsBase.btnCp28: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp28)

val Activity.btnCp28: Button
    get() = (this as AndroidExtensionsBase).btnCp28

val Fragment.btnCp28: Button
    get() = (this as AndroidExtensionsBase).btnCp28

private inline val AndroidExtensionsBase.btnCp29: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp29)

val Activity.btnCp29: Button
    get() = (this as AndroidExtensionsBase).btnCp29

val Fragment.btnCp29: Button
    get() = (this as AndroidExtensionsBase).btnCp29

private inline val AndroidExtensionsBase.btnCp30: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp30)

/**
 * Activity and Fragment are unrelated types, so a receiver never matches both extensions and the
 * call is never ambiguous.
 */
val Activity.btnCp30: Button
    get() = (this as AndroidExtensionsBase).btnCp30

val Fragment.btnCp30: Button
    get() = (this as AndroidExtensionsBase).btnCp30

private inline val AndroidExtensionsBase.btnCp31: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp31)

val Activity.btnCp31: Button
    get() = (this as AndroidExtensionsBase).btnCp31

val Fragment.btnCp31: Button
    get() = (this as AndroidExtensionsBase).btnCp31

/**
 * R.id.btnCp32 is the only thing that separates this lookup from its neighbours. If it were copied
 * wrongly, the getter would silently return another button.
 */
private inline val AndroidExtensionsBase.btnCp32: Button
    get() = findViewByIdCached<Button>(this, R.id.btnCp32)

/**
 * The same cast rule applies as for every other Activity getter: the owner must implement
 * AndroidExtensionsBase, or the read throws.
 */
val Activity.btnCp32: Button
    get() = (this as AndroidExtensionsBase).btnCp32

/**
 * This is the last Fragment getter. Like the others, it calls the private btnCp32 getter, so it
 * shares that getter's id and lookup rules.
 */
val Fragment.btnCp32: Button
    get() = (this as AndroidExtensionsBase).btnCp32
