package fonts

typealias FontInfo = androidx.core.provider.FontsContractCompat.FontInfo
