/*
 * Takes a member's name and photo URL and runs bindMember inside launchOnMain to fill the given
 * row binding.
 */
package app.chat.ui

import app.binding.GroupMemberItemBinding
import app.util3.launchOnMain

class MemberSelectHandler(
    private val binding: GroupMemberItemBinding,
    private val adapter: GroupMembersAdapter2
) : (String, String) -> Unit {
    override fun invoke(name: String, photoUrl: String) {
        launchOnMain { bindMember(binding, name, adapter, photoUrl) }
    }
}
