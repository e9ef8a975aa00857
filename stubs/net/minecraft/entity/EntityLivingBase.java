// Stand-in for the 1.7.10 game's EntityLivingBase: attributes, health, sounds, drops and experience.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        // Health is a plain field here, whereas the game keeps it in the data watcher.
        this.health = (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    protected void func_110147_ax() {
        attributes.put(SharedMonsterAttributes.field_111267_a, new IAttributeInstance(20.0D));
        attributes.put(SharedMonsterAttributes.field_111263_d, new IAttributeInstance(0.7D));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    /** Only the server's world deals damage. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K) {
            return false;
        }
        // Subtracts the full amount on each hit, with no hurt cooldown or death as in the game, so
        // health can drop below zero.
        health -= amount;
        return true;
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected String func_70621_aR() {
        return null;
    }

    protected String func_70673_aS() {
        return null;
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingLevel) {
    }

    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }
}
