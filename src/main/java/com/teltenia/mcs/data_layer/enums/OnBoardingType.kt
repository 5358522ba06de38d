/*
 * Supplies the ordered onboarding pages for the two onboarding flows, each page being a title,
 * description and image resource. Callers read config, which picks the list that belongs to the
 * constant. The private getters build a new List on every read, so nothing is cached and each
 * caller gets its own list. The order of the entries in each listOf is the order of the returned
 * pages.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingConfig

@Suppress("InvalidElementPosition")
enum class OnBoardingType {
    ZNI,
    SERVICES;

    /**
     * ZNI yields two pages and SERVICES yields four.
     */
    val config: List<OnBoardingConfig>
        get() = when (this) {
            ZNI -> {
                zniConfig
            }
            SERVICES -> {
                servicesConfig
            }
        }

    /**
     * Built anew on each read from two fixed resource triples, in list order.
     */
    private val zniConfig: List<OnBoardingConfig>
        get() {
            return listOf(
                OnBoardingConfig(
                    titleRes = R.string.zni_on_boarding_is_zni_service,
                    descriptionRes = R.string.zni_on_boarding_gives_opportunity,
                    imageRes = R.drawable.zni_onboarding_first_image,
                ),
                OnBoardingConfig(
                    titleRes = R.string.zni_on_boarding_easy_way,
                    descriptionRes = R.string.zni_on_boarding_estimate_zni,
                    imageRes = R.drawable.zni_onboarding_fourth_image,
                )
            )
        }

    /**
     * Four pages, each pairing the matching first-to-fourth title, description and image
     * resources; built anew on each read.
     */
    private val servicesConfig: List<OnBoardingConfig>
        get() {
            return listOf(
                OnBoardingConfig(
                    titleRes = R.string.service_on_boarding_title_first,
                    descriptionRes = R.string.service_on_boarding_description_first,
                    imageRes = R.drawable.redesign_services_on_boarding_first_image,
                ),
                OnBoardingConfig(
                    titleRes = R.string.service_on_boarding_title_second,
                    descriptionRes = R.string.service_on_boarding_description_second,
                    imageRes = R.drawable.redesign_services_on_boarding_second_image,
                ),
                OnBoardingConfig(
                    titleRes = R.string.service_on_boarding_title_third,
                    descriptionRes = R.string.service_on_boarding_description_third,
                    imageRes = R.drawable.redesign_services_on_boarding_third_image,
                ),
                OnBoardingConfig(
                    titleRes = R.string.service_on_boarding_title_fourth,
                    descriptionRes = R.string.service_on_boarding_description_fourth,
                    imageRes = R.drawable.redesign_services_on_boarding_fourth_image,
                )
            )
        }
}
