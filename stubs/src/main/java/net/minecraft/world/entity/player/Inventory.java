// Stand-in for Minecraft's player Inventory (36 slots and the selected hotbar slot; plain).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    public final Player f_35978_;
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(SIZE, ItemStack.f_41583_));
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < SIZE ? f_35974_.get(slot) : ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    public ItemStack m_36056_() {
        return m_8020_(f_35977_);
    }

    /** Merges into matching stacks, then the first empty slot; true if anything was taken. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        for (ItemStack s : f_35974_) {
            if (!s.m_41619_() && s.m_41720_() == stack.m_41720_() && java.util.Objects.equals(s.m_41783_(), stack.m_41783_())) {
                int move = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(move);
                stack.m_41774_(move);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < SIZE; i++) {
            if (f_35974_.get(i).m_41619_()) {
                // The whole remainder goes into one empty slot, with no cap at the item's max
                // stack size, unlike the game, which fills each slot only up to that size.
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return stack.m_41613_() < before;
    }

    /** Runs each stack's inventoryTick, as the game does every player tick. */
    public void m_36068_() {
        for (int i = 0; i < SIZE; i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_()) {
                s.m_41666_(f_35978_.m_9236_(), f_35978_, i, i == f_35977_);
            }
        }
    }
}
