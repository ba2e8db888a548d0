/*
 * Turns fresh shop product details into a selected variant for the renewal sheet. Each emission
 * stores the product in the Compose state and on the sheet, then derives three option values from
 * the trial plan code through findOptionValue. It then picks the variant whose option1 to option3
 * equal those values and publishes its id to trialIdState.
 */
package scanner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import json.toJsonObject
import shop.model.ShopProductsModel

internal class RenewalPlansObserver(private val renewalSheet: RenewalBottomSheet, private val planLiveData: MutableState<ShopProductsModel?>, private val trialIdState: MutableState<Long?>) : Observer<ShopProductsModel> {

    override fun onChanged(it: ShopProductsModel) {
        planLiveData.value = it
        renewalSheet.selectedProduct = it

        // A missing trial plan gives an empty code, which falls to every else branch: sunday,
        // quarterly and duo.
        var trialPlanCode = renewalSheet.trialPlan?.planCode ?: ""
        // Slots 0, 1 and 2 are matched against option1, option2 and option3; a lookup that finds
        // nothing stores an empty string.
        val optionsList = arrayListOf("", "", "")
        // Comparisons ignore case, so "MON-SAT" also selects the saturday option.
        if (trialPlanCode.equals("mon-sat", true)) {
            optionsList[1] = renewalSheet.findOptionValue(
                "saturday", renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        } else {
            optionsList[1] = renewalSheet.findOptionValue(
                "sunday",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        }

        // Example: code "week" yields duo for slot 0, sunday for slot 1 and weekly for slot 2.
        if (trialPlanCode.equals("monthly", true)) {
            optionsList[2] = renewalSheet.findOptionValue(
                "monthly",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        } else if (trialPlanCode.equals("week", true)) {
            optionsList[2] = renewalSheet.findOptionValue(
                "weekly",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        } else {
            optionsList[2] = renewalSheet.findOptionValue(
                "quarterly",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        }

        if (trialPlanCode.equals("one-walk", true)) {
            optionsList[0] = renewalSheet.findOptionValue(
                "uno",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        } else {
            optionsList[0] = renewalSheet.findOptionValue(
                "duo",
                renewalSheet.selectedProduct?.options ?: emptyList()
            ) ?: ""
        }

        // A variant is picked when its option1..option3 all equal the chosen values
        renewalSheet.selectedProduct?.variants?.forEach {
            val variantJson = it.toJsonObject()
            var allMatch = true
            for (index in optionsList.indices) {
                val option = variantJson.get("option${index + 1}")
                // A missing or JSON-null option, or any mismatch, rejects the variant at once.
                if (option == null || option.isJsonNull || option.asString != optionsList[index]) {
                    allMatch = false
                    break
                }
            }
            // If several variants match, the last one wins; if none match, selectedVariantId keeps
            // its previous value.
            if (allMatch) {
                renewalSheet.selectedVariantId = it.id
            }
        }
        // This publishes the id even when no variant matched, so it may be a stale value.
        trialIdState.value = renewalSheet.selectedVariantId
    }
}
