/*
 * Builds the mod's Epic Fight animation set for the biped armature, using both tool joints: four
 * directional dodges and a selector that picks among them, jump, idle, fall and movement loops,
 * and a tree of attack animations. A listener hands build to Epic Fight's registry event, and
 * build assigns every public static field in a single pass, so each field is null until that pass
 * runs. Most animations attach a client-side period event that scatters particles along the tool
 * joints and in a ring in front of the chest. Each particle point is mapped from joint space
 * through a yaw rotation into world space. Server-side timed events on some attacks change
 * weapon-innate skill stacks, apply an effect to the user, fracture the ground or deal area damage
 * that scales with the stack count.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import com.zalnevo.exsiliumgladius.Config;
import com.zalnevo.exsiliumgladius.TEXIAO.DamageHelper;
import com.zalnevo.exsiliumgladius.TEXIAO.TEXIAO;
import com.zalnevo.exsiliumgladius.exsiliumgladius;
import com.zalnevo.exsiliumgladius.math.XYfunction;
import com.zalnevo.exsiliumgladius.math.fuhezhengdang;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation.JointColliderPair;
import yesman.epicfight.api.animation.types.AttackAnimation.Phase;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.SelectiveAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Subscribes on the mod event bus so registerAnimations receives AnimationRegistryEvent. The
 * public static fields below are non-final and are written only by build, so any reference read
 * before build runs is null. Running build a second time would replace every field with fresh
 * instances, while objects captured earlier, such as the dodges held inside CC's array, would stay
 * the old ones.
 */
@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Animations {

	/**
	 * Each field holds one built animation and is assigned exactly once per build call.
	 * Declaration order here has no effect. Construction order inside build matters only for CC,
	 * whose array reads the four C_ dodge fields at the moment CC is created.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_IDLE;
	public static StaticAnimation EXSILIUMGLADIUS_FALL;
	public static StaticAnimation EXSILIUMGLADIUS_WALK;
	public static StaticAnimation EXSILIUMGLADIUS_RUN;
	public static StaticAnimation EXSILIUMGLADIUS_AIRATK;
	public static StaticAnimation EXSILIUMGLADIUS_DASH;
	/**
	 * The A and AB groups form a tree in which each added letter names a follow-up. Their damage,
	 * armour and strike settings differ per node, so each node has to be tuned on its own; nothing
	 * is inherited from a parent node.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_A;
	public static StaticAnimation EXSILIUMGLADIUS_AA;
	public static StaticAnimation EXSILIUMGLADIUS_AAA;
	public static StaticAnimation EXSILIUMGLADIUS_AAAA;
	public static StaticAnimation EXSILIUMGLADIUS_AAAB;
	public static StaticAnimation EXSILIUMGLADIUS_AAB;
	public static StaticAnimation EXSILIUMGLADIUS_AABB;
	public static StaticAnimation EXSILIUMGLADIUS_AABA;
	public static StaticAnimation EXSILIUMGLADIUS_AB;
	public static StaticAnimation EXSILIUMGLADIUS_ABA;
	public static StaticAnimation EXSILIUMGLADIUS_ABAA;
	public static StaticAnimation EXSILIUMGLADIUS_ABAB;
	public static StaticAnimation EXSILIUMGLADIUS_ABB;
	public static StaticAnimation EXSILIUMGLADIUS_ABBA;
	public static StaticAnimation EXSILIUMGLADIUS_ABBB;
	/**
	 * C and its follow-ups CA through CBB are bare attack animations with no events or modifiers.
	 * They share the Phase layout of the other attacks, but some set the second and third timings
	 * to zero.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_C;
	public static StaticAnimation EXSILIUMGLADIUS_CA;
	public static StaticAnimation EXSILIUMGLADIUS_CAA;
	public static StaticAnimation EXSILIUMGLADIUS_CAAA;
	public static StaticAnimation EXSILIUMGLADIUS_CB;
	public static StaticAnimation EXSILIUMGLADIUS_CBA;
	public static StaticAnimation EXSILIUMGLADIUS_CBB;
	/**
	 * These are the four directional dodges. CC's selector indexes them in array order F, B, L, R,
	 * which is not the order they are declared in here.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_C_F;
	public static StaticAnimation EXSILIUMGLADIUS_C_B;
	public static StaticAnimation EXSILIUMGLADIUS_C_R;
	public static StaticAnimation EXSILIUMGLADIUS_C_L;
	/**
	 * CC is a SelectiveAnimation whose selector returns an index into an array of the four dodge
	 * objects. Because it keeps those objects rather than the fields, assigning new values to C_F
	 * and its siblings afterwards would not change what CC plays.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_CC;
	/**
	 * D, DD and DDD are the only attacks whose Phase lists a single tool joint. They also carry a
	 * very large strike adder and a fixed play speed of 1.5.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_D;
	public static StaticAnimation EXSILIUMGLADIUS_DD;
	public static StaticAnimation EXSILIUMGLADIUS_DDD;
	/**
	 * JUMP is built among the dodges in build but has a 0..3 particle window and no sound event.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_JUMP;

	// Registers the animation builder under the mod's namespace.
	@SubscribeEvent
	public static void registerAnimations(AnimationRegistryEvent event) {
		// Only the method reference is stored in the map here. The build body runs later, when
		// Epic Fight processes the registry map, and that is the point at which every animation
		// field becomes non-null. Putting a second builder under the same key would replace this
		// one, as put does on any map.
		event.getRegistryMap().put("exsiliumgladius", Animations::build);
	}

	/**
	 * Constructs every animation in sequence. The four C_ dodges must come before CC because CC's
	 * array reads those fields when CC is created; moving CC earlier would give it null entries.
	 * Each dodge pairs a client particle period over 0..1 with a server timestamp at 0 that plays
	 * the ROLL sound through Epic Fight's reusable PLAY_SOUND source. Every other particle period
	 * spans 0..3. The lambdas read the Config values on each call, so config changes take effect
	 * without rebuilding the animations.
	 */
	private static void build() {
		// biped is Armatures.BIPED itself, so the joints read later as biped.toolR and as
		// Armatures.BIPED.toolR are the same joint objects.
		HumanoidArmature biped = Armatures.BIPED;

              //***********************
              //闪避
              //***********************
        EXSILIUMGLADIUS_C_R = new ActionAnimation(0, "biped/exsiliumgladius_c_r", biped)
				
				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 1.0F, (entitypatch, self, params) -> {
                            // Runs on the client for updates that fall inside the 0..1 window of
                            // C_R. Here smoke is the raw SMOKEONBLADE value, as it is in the jump,
                            // idle, fall and movement animations, while the attack animations
                            // first pass it through smokeontheblade. A value of zero or below
                            // skips both blade loops, but the chest ring below still runs.
                            int smoke = Config.SMOKEONBLADE.get();
                            // This is the left-tool pass. Each iteration picks a new distance
                            // along the tool joint and emits a burst there, so smoke sets how many
                            // points along the left blade are sampled per update.
                            for (int i = 0; i < smoke; i++) {
                                // min and max bound the sampled distance along the joint axis.
                                // They are redeclared inside every loop body of every lambda, so
                                // changing the blade length means editing each copy.
                                float min = 0.5f;
                                float max = 1.9f;
                                // nextFloat is in [0, 1), so random spans 0.5 up to but not
                                // including 1.9. A draw of 0.25 gives 0.5 + 1.4 * 0.25 = 0.85.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // The negative Z shift is applied in the tool joint's own frame
                                // before any rotation, so the sample slides along the joint's
                                // local axis whatever pose the arm is in. A draw of 0.85 moves it
                                // 0.85 toward negative local Z.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Left-multiplies the joint transform by a rotation about Y of
                                // -(f_20884_ + 180) degrees and writes the product back into
                                // toolTransform, so the yaw is applied after the joint offset.
                                // With f_20884_ at 90 the angle is -270 degrees, the same turn as
                                // +90.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // All 10 particles of one sample share a single position; with
                                // SMOKEONBLADE at 4 that is 40 particles per blade and 80 for both
                                // blades on each firing.
                                // m30, m31 and m32 are read after the rotation, so the offset
                                // already includes it before the entity's coordinates are added.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // This is the right-tool pass, identical to the left one except for
                            // the joint. It draws its own random distances, so the samples on the
                            // two blades do not mirror each other.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // This draws a fresh value, independent of the left pass, so at a
                                // smoke of 2 the two blades get four unrelated sample distances
                                // per update.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // This applies the same local -Z shift as the left pass, now along
                                // toolR, whose own axis orientation decides where the samples
                                // land.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // The angle literal here is 180f rather than 180.0f; both are the
                                // same float, so the two passes rotate identically.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles go to each sampled point, all at the same
                                // coordinates with the same 0, -0.01, 0 trailing arguments, so
                                // raising this count thickens each point rather than spreading the
                                // particles along the blade.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Chest ring: degrees runs from 0 through 360 inclusive, stepping by
                            // calculateY applied to SMOKEBEHIND. A step of 30 gives 13 points,
                            // with both 0 and 360 sampled. The step expression is evaluated again
                            // after every point, and it must come back positive, because a step of
                            // zero or below never lets degrees exceed 360.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // maxR is passed to the fuhezhengdang helpers and maxS then scales
                                // what they return, so the two together set the ring's size. The
                                // values here are 5.0 and 0.1; most attacks use 4.0 and 0.05.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                // The loop counts in whole degrees while the helpers take radians;
                                // 90 degrees becomes about 1.5708 here.
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // x and y are used only after being multiplied by maxS, so a
                                // returned x of 3.0 becomes a 0.3 offset along the chest's local
                                // X.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // z is a fixed push along the chest's local Z and is applied in
                                // the same translate as the scaled x and y, so every ring point
                                // sits 0.7 out from the chest joint's X-Y plane.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // x and y go into local X and Y and z into local Z, so the ring
                                // lies in a plane parallel to the chest joint's X-Y plane and
                                // tilts with the chest as the pose moves it.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // This is the same yaw rotation as in the blade passes, applied
                                // after the chest offset so the whole ring turns with the entity.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(
                                0.0F,
                                yesman.epicfight.gameasset.Animations.ReusableSources.PLAY_SOUND,
                                AnimationEvent.Side.SERVER //服务器
                        ).params(EpicFightSounds.ROLL.get())
                );
        // C_L is built the same way as C_R: an identical client particle lambda over 0..1 and the
        // same server ROLL sound at time 0, with only the asset path different. Any change to the
        // dodge effects has to be made in all four directional dodges, since each holds its own
        // copy of the lambda.
        EXSILIUMGLADIUS_C_L = new ActionAnimation(0, "biped/exsiliumgladius_c_l", biped)

				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 1.0F, (entitypatch, self, params) -> {
                            // Read on each call, so the blade sample count for C_L follows the
                            // current SMOKEONBLADE setting. At 3, each tool gets three sampled
                            // points and thirty particles per update.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass for C_L, sampling toolL in the pose returned by getPose(0)
                            // at the moment the event fires.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // The range is [0.5, 1.9): the top value 1.9 is never reached, and
                                // the floor of 0.5 keeps every sample at least that far along the
                                // joint axis from the joint origin.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // The translate runs before the yaw multiply; swapping the two
                                // would shift the point along world-aligned axes instead of along
                                // the joint.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // mul writes into its third argument, and here that is the same
                                // matrix passed as the second, so toolTransform is overwritten
                                // with the product.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // The count of 10 per point is fixed in every dodge and loop
                                // animation, while the attack animations use 5.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // This right-tool pass of C_L draws its own distances, so the two
                            // blades of the same dodge smoke at different points along their
                            // length.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Each iteration builds a new Random, so the draws are not tied to
                                // any shared seed between passes or animations.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // This offset is the same negative local Z move as on the left
                                // blade.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Uses the same yaw formula as every other pass, so both blades
                                // and the ring stay aligned with one another in world space.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // This inner count of 10 multiplies the number of particles
                                // emitted, not the number of positions sampled.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // The step call runs again after each point, so spacing stays even
                            // only while calculateY keeps returning the same value for the
                            // configured SMOKEBEHIND.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // These are the dodge ring's size inputs, shared by the dodges,
                                // JUMP, IDLE, FALL, WALK and RUN.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                // Angles go to the helpers in radians; 180 degrees becomes about
                                // 3.1416.
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // y comes from the second helper and, after scaling by maxS,
                                // becomes the offset along the chest's local Y.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // This fixed forward distance is the same for every ring point of
                                // the dodge.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // All three offsets are applied in one translate on the chest
                                // matrix before the yaw rotation.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // This yaw multiply must follow the translate so that the offset
                                // turns with the entity rather than staying fixed to world axes.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(
                                0.0F,
                                yesman.epicfight.gameasset.Animations.ReusableSources.PLAY_SOUND,
                                AnimationEvent.Side.SERVER //服务器
                        ).params(EpicFightSounds.ROLL.get())
                );
        // C_B is the third copy of the dodge build and differs from C_R and C_L only in its asset
        // path. CC selects it as index 1 when forwardDot has the larger magnitude and is not
        // positive.
        EXSILIUMGLADIUS_C_B = new ActionAnimation(0, "biped/exsiliumgladius_c_b", biped)

				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 1.0F, (entitypatch, self, params) -> {
                            // The raw config value drives the count here, matching the other
                            // dodges.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass of C_B. Its loop body is the same as in C_R.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Same [0.5, 1.9) draw; a draw of 0.9 gives 0.5 + 1.4 * 0.9 =
                                // 1.76.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // The sample sits random units toward negative Z of toolL's local
                                // frame.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // The +180 offset inside the yaw angle is applied to every pass in
                                // this file, so all points share one convention.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten identical particles per point, at the same place as one
                                // another.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // The right pass repeats the left one for toolR.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // This shift uses the right joint's local Z.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same in-place multiply; the rotation matrix is built fresh for
                                // each sample.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per sampled point on the right blade.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // This is C_B's ring, sharing the step rule of every other ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                double maxR = 5.0  ;
                                // maxS multiplies the helper results and nothing else; z is not
                                // scaled by it.
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // The y offset from the helper, scaled by 0.1 on the translate
                                // line.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // This sets the forward distance of the ring from the chest joint.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Offsets in the chest frame.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // The world yaw is applied last.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(
                                0.0F,
                                yesman.epicfight.gameasset.Animations.ReusableSources.PLAY_SOUND,
                                AnimationEvent.Side.SERVER //服务器
                        ).params(EpicFightSounds.ROLL.get())
                );
        // C_F is the fourth dodge copy. CC uses it as index 0 in two cases: when forwardDot has
        // the larger magnitude and is positive, and when the flattened movement measures under
        // 0.01.
        EXSILIUMGLADIUS_C_F = new ActionAnimation(0, "biped/exsiliumgladius_c_f", biped)

				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 1.0F, (entitypatch, self, params) -> {
                            // Raw SMOKEONBLADE count for C_F's blades.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass, the same as in the other dodges.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // This gives one distance per iteration.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Applies the local -Z offset of the sampled distance.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw rotation written back into toolTransform.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles at one point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for C_F.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along the right joint.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula as the left pass.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per right-blade point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // C_F's chest ring, with the same step source and inclusive 360 bound.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs 5.0 and 0.1, identical to the other dodges.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // The second helper's value, used for local Y.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance 0.7.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // The translate combines the scaled x and y with the fixed z.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // The rotation follows the offset.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(
                                0.0F,
                                yesman.epicfight.gameasset.Animations.ReusableSources.PLAY_SOUND,
                                AnimationEvent.Side.SERVER //服务器
                        ).params(EpicFightSounds.ROLL.get())
                );
        // The selector returns an index into the array below. It flattens the view and movement
        // vectors and returns 0 when the flattened movement measures under 0.01; otherwise it
        // compares forwardDot and rightDot by magnitude. For example, forwardDot -0.3 and rightDot
        // 0.1 give 0.3 > 0.1 with a negative forwardDot, so the result is 1 and C_B. forwardDot
        // 0.1 and rightDot 0.3 give 2, the third entry, C_L.
        EXSILIUMGLADIUS_CC = (new SelectiveAnimation(entityPatch -> {
            // 获取玩家朝向（水平分量）
            Vec3 viewVec = entityPatch.getOriginal().m_20252_(1.0F);
            // Only f_82479_ and f_82481_ of the view vector are kept and the middle component is
            // zeroed, so whatever that middle value is, it cannot affect which dodge is chosen.
            // m_82541_ is then applied to the flattened vector.
            Vec3 viewDirection = new Vec3(viewVec.f_82479_, 0, viewVec.f_82481_).m_82541_();

            // 获取移动方向（水平分量）
            Vec3 movement = entityPatch.getOriginal().m_20184_();
            // The movement vector is flattened the same way but left as it is, so its full
            // horizontal size reaches the threshold test below.
            Vec3 moveDirection = new Vec3(movement.f_82479_, 0, movement.f_82481_);

            // 静止状态使用第一个动画
            if (moveDirection.m_82553_() < 0.01) {
                // Index 0 is C_F, so standing still dodges with the forward variant. The test is
                // strict, so a value of exactly 0.01 falls through to the direction test.
                return 0;
            }

            // 计算右方向向量
            Vec3 rightDirection = new Vec3(viewDirection.f_82481_, 0, -viewDirection.f_82479_).m_82541_();

            // 计算点积
            double forwardDot = viewDirection.m_82526_(moveDirection);
            // Both values use the same flattened movement, so a change in speed scales them
            // equally and does not change which one is larger.
            double rightDot = rightDirection.m_82526_(moveDirection);

            // 按分量大小判断主方向
            double absForward = Math.abs(forwardDot);
            // Magnitudes decide the axis and signs decide the side, so a diagonal movement goes to
            // whichever axis has the larger absolute value.
            double absRight = Math.abs(rightDot);

            // Ties go to the second branch, so equal magnitudes pick 2 or 3. In that branch a
            // rightDot of exactly 0 picks 3, the last entry, C_R.
            return absForward > absRight ?
                    (forwardDot > 0 ? 0 : 1) : // 前/后
                    (rightDot > 0 ? 2 : 3);    // 右/左
        }, "biped/exsiliumgladius_f",
                new StaticAnimation[] {
                        EXSILIUMGLADIUS_C_F,
                        EXSILIUMGLADIUS_C_B,
                        EXSILIUMGLADIUS_C_L,
                        EXSILIUMGLADIUS_C_R
                }));
        // JUMP reuses the standard particle lambda over a 0..3 window. Unlike the dodges it has no
        // sound event, and it is a StaticAnimation built with false where IDLE and FALL pass true.
        EXSILIUMGLADIUS_JUMP = new StaticAnimation(false, "biped/exsiliumgladius_jump", biped)

				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Uses the same raw SMOKEONBLADE count as the dodges, so jump
                            // particles match idle and movement density.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left blade pass for JUMP.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // A fresh distance in [0.5, 1.9).
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL before rotation.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // The yaw multiply writes into toolTransform.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right blade pass for JUMP.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula, keeping the blades consistent.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per right-blade point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // JUMP's chest ring runs every update in the 0..3 window with the same
                            // step rule.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Same ring size inputs as the dodges.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output, scaled on the translate line.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // The fixed forward distance from the chest.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw applied after the offset.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
	    
	    //***********************
	    //基本
	    //***********************

        EXSILIUMGLADIUS_IDLE = new StaticAnimation(true, "biped/exsiliumgladius_idle", biped)

                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // IDLE's period is 0..3 and its effect lambda matches the dodge body
                            // exactly: blades get 10 particles per sampled point, and the ring
                            // uses maxR 5.0, maxS 0.1 and z 0.7.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left blade pass for IDLE.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw; the floor of 0.5 means the point is never at the
                                // joint origin.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // The offset along the left joint's local Z.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right blade pass for IDLE.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along the right joint.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // IDLE ring loop, including both endpoints 0 and 360.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs, the same as the dodges and JUMP.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // One combined translate.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw applied last.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));

        // FALL is built with true like IDLE and has the same 0..3 particle lambda with the same
        // numbers.
        EXSILIUMGLADIUS_FALL = new StaticAnimation(true, "biped/exsiliumgladius_fall", biped)

                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Raw SMOKEONBLADE count.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass for FALL.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw in [0.5, 1.9).
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Local offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles at one point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for FALL.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Local offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles at one point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // FALL's ring loop, stepping by calculateY's result.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Same ring size inputs.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // The forward distance is the same as in IDLE.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Offset in the chest frame.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
        // WALK is a MovementAnimation whose play-speed property ignores all five of its inputs and
        // returns 1.2, so its speed never follows newSpeed or prevSpeed.
        EXSILIUMGLADIUS_WALK = new MovementAnimation(true, "biped/exsiliumgladius_walk", biped)
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// This is the constant returned on every query; changing it changes walk
					// pacing for every entity using this animation.
					return 1.2F;
				})
				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Raw count, as in IDLE.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass for WALK.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for WALK.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // WALK's ring loop.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs 5.0 and 0.1.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
        // RUN plays at a fixed 1.8, one and a half times WALK's 1.2, and uses the same particle
        // lambda.
        EXSILIUMGLADIUS_RUN = new MovementAnimation(true, "biped/exsiliumgladius_run", biped)
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// This constant ignores the current and previous speed inputs.
					return 1.8F;
				})
				.addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Raw count.
                            int smoke = Config.SMOKEONBLADE.get();
                            // Left pass for RUN.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for RUN.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Ten particles per point.
                                for (int j = 0; j < 10; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // RUN's ring loop.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 5.0  ;
                                double maxS = 0.1;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.7f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,0.00 ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
        // Both tool joints are listed with a null collider.
        EXSILIUMGLADIUS_DASH = new BasicAttackAnimation(0.0F, "biped/exsiliumgladius_dash", biped,
						new Phase(0.0F, 0.33F, 0.33F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Attack animations pass SMOKEONBLADE minus 6 through smokeontheblade,
                            // so a setting of 10 hands it 4 and a setting of 6 hands it 0.
                            // Whatever it returns is the per-tool sample count.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // DASH samples only toolL. This lambda has no toolR pass, so only the
                            // left blade emits particles during the dash.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw in [0.5, 1.9).
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL before rotation.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point, half the count used by the looping
                                // animations.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // The attack ring is smaller and closer than the movement ring: maxR
                            // 4.0, maxS 0.05 and z 0.6. Each point's trailing arguments are 0,
                            // -0.10, 0 rather than all zero.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // The smaller maxR and maxS together shrink the ring; a helper x
                                // of 3.0 now becomes 0.15 instead of the dodge ring's 0.3.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                // Converted to radians for the helpers.
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // The forward distance here is 0.6, against 0.7 for the movement
                                // ring.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
        // AIRATK keeps DASH's effect lambda exactly, with the left blade only. It differs in its
        // Phase, where the second and third timings are 0.5 instead of 0.33.
        EXSILIUMGLADIUS_AIRATK = new BasicAttackAnimation(0.0F, "biped/exsiliumgladius_airatk", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade, as in DASH.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // As in DASH, only the left blade is sampled.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Attack ring loop.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs 4.0 and 0.05.
                                double maxR = 4.0  ;
                                // Scale applied to the helper outputs.
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance 0.6.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));

        //***********************
        //刀攻击
        //***********************


        EXSILIUMGLADIUS_A = new BasicAttackAnimation(0, "biped/exsiliumgladius_a", biped,
						new Phase(0.0F, 0.33F, 0.33F, 0.5F, 0.5F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // A scales damage by 0.8 and plays at a fixed 0.9. Unlike DASH and
                            // AIRATK, its lambda samples both tools, with five particles per point
                            // on each.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for A.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for A; together with the left pass it gives both blades
                            // smoke during this attack.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // This is an independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // A's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs 4.0 and 0.05.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))

				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for A, returned regardless of the inputs.
					return 0.9F;
				});
        // AA uses the 0.8 damage multiplier and 0.9 play speed, and its Phase timings are 0.4 and
        // 0.58. Its particle lambda samples only toolL.
        EXSILIUMGLADIUS_AA = new BasicAttackAnimation(0, "biped/exsiliumgladius_aa", biped,
						new Phase(0.0F, 0.4F, 0.4F, 0.58F, 0.58F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // This is the only blade pass in AA's lambda.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AA's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for AA.
					return 0.9F;
				});

        // AAA matches AA except that its fourth and fifth Phase timings are 0.66 instead of 0.58.
        // It also samples only toolL.
        EXSILIUMGLADIUS_AAA = new BasicAttackAnimation(0, "biped/exsiliumgladius_aaa", biped,
						new Phase(0.0F, 0.4F, 0.4F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // This is the only blade pass in AAA's lambda.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AAA's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for AAA.
					return 0.9F;
				});
        // AAAA adds one weapon-innate stack on the server at time 0.33. It keeps the 0.8 damage
        // multiplier and 0.9 play speed, and its particle lambda samples both tools.
        EXSILIUMGLADIUS_AAAA = new BasicAttackAnimation(0, "biped/exsiliumgladius_aaaa", biped,
						new Phase(0.0F, 0.4F, 0.4F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.33F, ((livingEntityPatch, staticAnimation, objects) -> {
                            // Only a ServerPlayerPatch gains stacks. Any other patch running this
                            // animation reaches the timestamp and does nothing.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                                // 获取玩家Patch与武器技能容器
                                ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                                // The container for the WEAPON_INNATE slot is where the stack
                                // count is read and written.
                                SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // Stacks below 10 gain exactly one, so 9 becomes 10 and 10 stays
                                // 10. This event never raises a count that is already 10 or more.
                                if (container.getStack() < 10) {
                                    // The new value is written through setStackSynchronize on the
                                    // skill held in the container, using the count read just
                                    // above.
                                    container.getSkill().setStackSynchronize(playerPatch, container.getStack() + 1);
                                }
                            }
                        }), AnimationEvent.Side.SERVER)
                )
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AAAA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AAAA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AAAA's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for AAAA.
					return 0.9F;
				});
        // AAAB lists three colliders: toolR with none, rootJoint with a MultiOBBCollider built
        // with a count of 3, sizes of 2.5 on each axis and zero offsets, and toolL with none. It
        // multiplies damage by 5, adds 60 armour negation and 5 max strikes, plays WHOOSH_SHARP,
        // runs at 0.7 and sets LOCKON_ROTATE. The fifth Phase timing of 2.0 extends well past the
        // 0.58 before it.
        EXSILIUMGLADIUS_AAAB = new BasicAttackAnimation(0, "biped/exsiliumgladius_aaab", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.58F, 2.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null),JointColliderPair.of(biped.rootJoint,
								new MultiOBBCollider(3, 2.5, 2.5, 2.5, 0.0, 0.0, 0.0)) ,JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(5.0F))

                .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(60.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // 0.7 is the slowest constant play speed in the file, shared with ABBB.
                    return 0.7F;
                })
				.addState(EntityState.LOCKON_ROTATE, true)
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AAAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AAAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AAAB's ring uses larger inputs than the plain attacks.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // With maxR 6.0 and maxS 0.07, a helper x of 3.0 becomes 0.21,
                                // against 0.15 with the plain attack's 4.0 and 0.05.
                                double maxR = 6.0  ;
                                // The scale factor for this larger ring.
                                double maxS = 0.07;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))

                ;
        // AAB has no damage modifier, plays WHOOSH_BIG and runs at 0.8. At 0.75 a server event
        // fractures the ground ahead and emits the shared particle burst, for any patch and with
        // no stack check.
        EXSILIUMGLADIUS_AAB = new BasicAttackAnimation(0, "biped/exsiliumgladius_aab", biped,
						new Phase(0.0F, 0.55F, 0.55F, 0.75F, 0.75F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.75F, ((livingEntityPatch, staticAnimation, objects) -> {
                            // The event works on the entity behind the patch, so a non-player
                            // entity playing AAB also fractures the ground.
                            LivingEntity livingEntity = livingEntityPatch.getOriginal();
                            // pos is read once, so target and effectPos are both offsets from the same
                            // point.
                            Vec3 pos = livingEntity.m_20182_();
                            // The view vector is taken at 1.0F and passed through m_82541_ before
                            // being scaled on the next line.
                            Vec3 direction = livingEntity.m_20252_(1.0F).m_82541_();
                            // The 2.0 here is the only distance setting for this slam: changing it
                            // moves both target and effectPos together.
                            Vec3 scaledDirection = direction.m_82490_(2.0);
                            //target 目标位置
                            Vec3 target = pos.m_82520_(scaledDirection.f_82479_, -1.0, scaledDirection.f_82481_);
                            // Radius 1.5 at target; AABB and ABBB use the same call with 2.5 and
                            // 2.0.
                            LevelUtil.circleSlamFracture(livingEntity, livingEntity.m_9236_(), target, 1.5);
                            //（x+x1/y+y1/z+z1) 向量修改坐标;
                            Vec3 effectPos = pos.m_82520_(scaledDirection.f_82479_, scaledDirection.f_82480_, scaledDirection.f_82481_);
                            // effectPos uses all three components of scaledDirection, so it separates
                            // from target whenever the view is tilted.
                            TEXIAO.ParticleEffect.generateAllParticles(effectPos);
                        }), AnimationEvent.Side.SERVER))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for AAB.
                    return 0.8F;
                })
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AAB's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));
        // AABA lists the rootJoint collider with sizes 2.0 on each axis, between null colliders on
        // the two tools. It halves damage, adds 100 armour negation and 2 max strikes, plays
        // WHOOSH_SHARP and sets LOCKON_ROTATE. It has no play-speed property, unlike its siblings.
        // At 0.33 a server event may apply the smoke effect to the user.
        EXSILIUMGLADIUS_AABA = new BasicAttackAnimation(0, "biped/exsiliumgladius_aaba", biped,
						new Phase(0.0F, 0.33F, 0.33F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
                                JointColliderPair.of(biped.toolR, null),JointColliderPair.of(biped.rootJoint,
                        new MultiOBBCollider(3, 2.0, 2.0, 2.0, 0.0, 0.0, 0.0)) ,JointColliderPair.of(biped.toolL, null)))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(100.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(2))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
				.addState(EntityState.LOCKON_ROTATE, true)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.33F, (livingEntityPatch, staticAnimation, objects) -> {
                            // The entity is read before the type check but used only inside it.
                            LivingEntity livingEntity = livingEntityPatch.getOriginal();
                            // Only a ServerPlayerPatch can receive the effect, because the stack
                            // check needs its skill container.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                            // 获取玩家Patch与武器技能容器
                            ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                            // The WEAPON_INNATE container supplies the stack count that gates the
                            // effect.
                            SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                             // At least one stack is needed, and applying the effect leaves the
                             // count unchanged, so later AABA plays apply it again as long as the
                             // count stays at 1 or more.
                             if (container.getStack() >= 1) { // 需要至少1层层数
                        // 对自身应用烟雾效果
                        livingEntity.m_7292_(new MobEffectInstance(
                                exsiliumgladius.SMOKE_EFFECT.get(),
                                600, // 持续时间：600 ticks（30秒）
                                3,  // 效果等级：4
                                false, // 是否为环境效果
                                true  // 是否显示粒子效果
                        ));
                            }
                        }
                    }, AnimationEvent.Side.SERVER)
                )
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AABA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AABA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AABA's ring is the largest in the file, shared with ABBA.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // maxR 10.0 with maxS 0.12 turns a helper x of 3.0 into 0.36.
                                double maxR = 10.0  ;
                                // The scale factor for the widest ring.
                                double maxS = 0.12;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // At 0.2 this ring sits closer to the chest than any other.
                                float z = 0.2f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT));

        // AABB doubles damage, adds 20 armour negation and 5 max strikes, plays WHOOSH_BIG, sets
        // LOCKON_ROTATE and runs at 0.8. Its fifth Phase timing is 2.5. At 0.75 a server event
        // fractures the ground and emits particles for any patch; for a player with at least one
        // stack it also deals area damage and sets off smoke-ring explosions.
        EXSILIUMGLADIUS_AABB = new BasicAttackAnimation(0, "biped/exsiliumgladius_aabb", biped,
						new Phase(0.0F, 0.53F, 0.53F, 0.83F, 2.5F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(20.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addState(EntityState.LOCKON_ROTATE, true)

                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.75F, ((livingEntityPatch, staticAnimation, objects) -> {
                            // The entity behind the patch, used for position, view and level.
                            LivingEntity livingEntity = livingEntityPatch.getOriginal();
                            // The position is read once and shared by target and effectPos.
                            Vec3 pos = livingEntity.m_20182_();
                            // The view vector at 1.0F after m_82541_.
                            Vec3 direction = livingEntity.m_20252_(1.0F).m_82541_();
                            // The 2.0 sets how far ahead both the slam and the damage are placed.
                            Vec3 scaledDirection = direction.m_82490_(2.0);
                            //target 目标位置
                            Vec3 target = pos.m_82520_(scaledDirection.f_82479_, -1.0, scaledDirection.f_82481_);
                            // A radius of 2.5 at target matches the radius the area damage uses
                            // below.
                            LevelUtil.circleSlamFracture(livingEntity, livingEntity.m_9236_(), target, 2.5);
                            //（x+x1/y+y1/z+z1) 向量修改坐标;
                            Vec3 effectPos = pos.m_82520_(scaledDirection.f_82479_, scaledDirection.f_82480_, scaledDirection.f_82481_);
                            // This burst runs before the type check, so non-player patches still
                            // show it.
                            TEXIAO.ParticleEffect.generateAllParticles(effectPos);
                            // The smoke line is added on top of the shared burst, at the same
                            // effectPos.
                            TEXIAO.ParticleEffect.generateSmokeLine(effectPos);

                            // Damage and rings need a ServerPlayerPatch, because both read the
                            // skill stack.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                                // 获取玩家Patch与武器技能容器
                                ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                                // The stack count read from this container is also the damage
                                // multiplier below.
                                SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // This check gates only the damage and the rings. Example: an
                                // attribute value of 6 with 4 stacks gives 24 damage within 2.5 of
                                // effectPos, and 12 for the ring explosions. No stacks are removed.
                                if (container.getStack() >= 1) { // 需要至少1层层数
                                    // The cast is taken from the entity's level inside a SERVER
                                    // event, and the helpers below take that ServerLevel.
                                    ServerLevel serverLevel = (ServerLevel) livingEntity.m_9236_();

                                    // 攻击力乘以层数
                                    float Damage = ((float) livingEntity.m_21133_(Attributes.f_22281_))*container.getStack();

                                    // 在指定位置造成范围伤害
                                    DamageHelper.dealAreaDamage(serverLevel, effectPos, livingEntity, Damage, 2.5f);
                                    // 创建烟雾环爆炸
                                    TEXIAO.ParticleEffect.generateConcentricSmokeRings(
                                            effectPos,           // 中心位置
                                            3.0,               // 内环半径
                                            6.0,               // 外环半径
                                            10,                 // 每个环的点数
                                            livingEntity,       // 产生者
                                            serverLevel,      // 服务器级别
                                            Damage/2.0f,        // 爆炸伤害
                                            2.0f // 爆炸力度
                                    );
                                }
                            }
                        }), AnimationEvent.Side.SERVER))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for AABB.
                    return 0.8F;
                })
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AABB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AABB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AABB's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                ;
        // AB has no damage multiplier. It adds 10 armour negation and 5 max strikes, plays
        // WHOOSH_BIG and runs at 0.8, with no timed server event.
        EXSILIUMGLADIUS_AB = new BasicAttackAnimation(0, "biped/exsiliumgladius_ab", biped,
						new Phase(0.0F, 0.53F, 0.53F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(10.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for AB.
					return 0.8F;
				})
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for AB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for AB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // AB's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))

                ;

        // ABA scales damage by 0.8 and runs at 0.9, with Phase timings 0.5 and 0.66. It has no
        // timed server event.
        EXSILIUMGLADIUS_ABA = new BasicAttackAnimation(0, "biped/exsiliumgladius_aba", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABA's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for ABA.
					return 0.9F;
				});
        // ABAA scales damage by 0.8, runs at 0.9, and has early Phase timings of 0.16 and 0.33
        // with a fifth timing of 1.6. At 0.33 a server event grants four stacks at once.
        EXSILIUMGLADIUS_ABAA = new BasicAttackAnimation(0, "biped/exsiliumgladius_abaa", biped,
						new Phase(0.0F, 0.16F, 0.16F, 0.33F, 1.6F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.33F, ((livingEntityPatch, staticAnimation, objects) -> {
                            // As in AAAA, only a ServerPlayerPatch gains stacks.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                                // 获取玩家Patch与武器技能容器
                                ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                                // The WEAPON_INNATE container holds the count being raised.
                                SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // Counts below 7 gain 4, so 6 becomes 10, 3 becomes 7, and 7 or
                                // more is left as it is. Starting from 10 or below, this event
                                // never pushes the count above 10.
                                if (container.getStack() < 7) {
                                    // The new value is written through setStackSynchronize, using
                                    // the count read on the line above.
                                    container.getSkill().setStackSynchronize(playerPatch, container.getStack() + 4);
                                }
                            }
                        }), AnimationEvent.Side.SERVER)
                )
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABAA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABAA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABAA's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for ABAA.
					return 0.9F;
				});

        // ABAB uses the 2.5-sized rootJoint collider, multiplies damage by 5, adds 200 armour
        // negation, the highest in the file, and 5 max strikes, plays WHOOSH_SHARP, runs at 0.8
        // and sets LOCKON_ROTATE. Its Phase timings are 0.66, 0.75 and 2.0. It has no timed server
        // event.
        EXSILIUMGLADIUS_ABAB = new BasicAttackAnimation(0, "biped/exsiliumgladius_abab", biped,
						new Phase(0.0F, 0.66F, 0.66F, 0.75F, 2.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null),
                                JointColliderPair.of(biped.rootJoint,
								new MultiOBBCollider(3, 2.5, 2.5, 2.5, 0.0, 0.0, 0.0)),
                                JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(5.0F))

				.addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(200.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for ABAB.
                    return 0.8F;
                })
				.addState(EntityState.LOCKON_ROTATE, true)
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABAB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABAB's ring uses the same enlarged inputs as AAAB.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // maxR 6.0 with maxS 0.07, as in AAAB.
                                double maxR = 6.0  ;
                                double maxS = 0.07;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                ;
        // ABB has the same modifiers as AB (armour negation +10, max strikes +5, WHOOSH_BIG, speed
        // 0.8). Its fourth and fifth Phase timings are 0.83 instead of 0.66.
        EXSILIUMGLADIUS_ABB = new BasicAttackAnimation(0, "biped/exsiliumgladius_abb", biped,
						new Phase(0.0F, 0.53F, 0.53F, 0.83F, 0.83F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(10.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
					// Fixed play speed for ABB.
					return 0.8F;
				})
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABB's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))

                ;

        // ABBA mirrors AABA's settings: the 2.0-sized rootJoint collider, half damage, +100 armour
        // negation, +2 max strikes, WHOOSH_SHARP, LOCKON_ROTATE and no play-speed property. Its
        // Phase timings are 0.42, 0.66 and 2.0, and its smoke-effect event fires at 0.3 rather
        // than 0.33.
        EXSILIUMGLADIUS_ABBA = new BasicAttackAnimation(0, "biped/exsiliumgladius_abba", biped,
						new Phase(0.0F, 0.42F, 0.42F, 0.66F, 2.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND,
								JointColliderPair.of(biped.toolR, null),
                                JointColliderPair.of(biped.rootJoint,
								new MultiOBBCollider(3, 2.0, 2.0, 2.0, 0.0, 0.0, 0.0)),
                                JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(100.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(2))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
				.addState(EntityState.LOCKON_ROTATE, true)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.3F, (livingEntityPatch, staticAnimation, objects) -> {
                            // The entity is read before the type check and used only when the
                            // check passes.
                            LivingEntity livingEntity = livingEntityPatch.getOriginal();
                            // Only a ServerPlayerPatch can have the skill container that gates the
                            // effect.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                                // 获取玩家Patch与武器技能容器
                                ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                                // The stack count gating the effect comes from the WEAPON_INNATE
                                // slot.
                                SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // Needs at least one stack and leaves the count unchanged, as in
                                // AABA.
                                if (container.getStack() >= 1) { // 需要至少1层层数
                                    // 对自身应用烟雾效果
                                    livingEntity.m_7292_(new MobEffectInstance(
                                        exsiliumgladius.SMOKE_EFFECT.get(),
                                        600, // 持续时间：600 ticks（30秒）
                                        3,  // 效果等级：4
                                        false, // 是否为环境效果
                                        true  // 是否显示粒子效果
                                    ));
                                }
                            }
                        }, AnimationEvent.Side.SERVER)
                )
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABBA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABBA.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABBA's wide ring, matching AABA's.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // maxR 10.0 and maxS 0.12, the same as AABA.
                                double maxR = 10.0  ;
                                double maxS = 0.12;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance 0.2, as in AABA.
                                float z = 0.2f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                ;
        // ABBB doubles damage, adds 20 armour negation and 5 max strikes, plays WHOOSH_BIG, sets
        // LOCKON_ROTATE and runs at 0.7. At 0.6 a server event, for players only, fractures the
        // ground once ahead and then, if any stacks are held, sends fifteen fracture, burst and
        // damage steps outward along the view.
        EXSILIUMGLADIUS_ABBB = new BasicAttackAnimation(0, "biped/exsiliumgladius_abbb", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.75F, 0.75F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.adder(20.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(5))
                .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_BIG.get())
                .addState(EntityState.LOCKON_ROTATE, true)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.6F, ((livingEntityPatch, staticAnimation, objects) -> {
                            // The entity behind the patch; it is used only inside the player
                            // check.
                            LivingEntity livingEntity = livingEntityPatch.getOriginal();
                            // Unlike AAB and AABB, even the first slam here needs a
                            // ServerPlayerPatch.
                            if (livingEntityPatch instanceof ServerPlayerPatch) {
                                // 获取玩家Patch与武器技能容器
                                ServerPlayerPatch playerPatch = (ServerPlayerPatch) livingEntityPatch;
                                // The container is read before the slam but consulted only for the
                                // stack gate.
                                SkillContainer container = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                // pos is read once for the first slam; the loop reads the position
                                // again on each step.
                                Vec3 pos = livingEntity.m_20182_();
                                // The view vector at 1.0F after m_82541_, used for the first slam
                                // only.
                                Vec3 direction = livingEntity.m_20252_(1.0F).m_82541_();
                                // The 2.0 sets the distance of the first slam.
                                Vec3 scaledDirection = direction.m_82490_(2.0);
                                //target 目标位置
                                Vec3 target = pos.m_82520_(scaledDirection.f_82479_, -1.0, scaledDirection.f_82481_);
                                // The first slam, radius 2.0, happens whatever the stack count is.
                                LevelUtil.circleSlamFracture(livingEntity, livingEntity.m_9236_(), target, 2.0);
                                // The stepped damage needs at least one stack, and no stacks are
                                // removed afterwards.
                                if (container.getStack() >= 1) {
                                    // Cast from the entity's level inside a SERVER event;
                                    // dealAreaDamage takes this ServerLevel.
                                    ServerLevel serverLevel = (ServerLevel) livingEntity.m_9236_();

                                    // 攻击力乘以层数
                                    float Damage = ((float) livingEntity.m_21133_(Attributes.f_22281_))*container.getStack();
                                    // 沿视角方向依次产生冲击
                                    // There are 15 steps, one per distance.
                                    for (int i=0;i<15;i++) {
                                        // Re-read on every step rather than reusing pos.
                                        Vec3 stepOrigin = livingEntity.m_20182_();
                                        // The view is re-read on every step as well.
                                        Vec3 stepDirection = livingEntity.m_20252_(1.0F).m_82541_();//视角方向
                                        // The scale factor is 1 + 2i, so step 0 sits 1 ahead, step
                                        // 1 sits 3 ahead and step 14 sits 29 ahead, each step 2
                                        // further than the one before.
                                        Vec3 stepScaledDirection = stepDirection.m_82490_(1+2*i);
                                        //target 目标位置
                                        Vec3 stepTarget = stepOrigin.m_82520_(stepScaledDirection.f_82479_, -1.0, stepScaledDirection.f_82481_);

                                        // stepTarget carries -1.0 in the middle component, so adding
                                        // 1 brings stepPos back to pos's middle value.
                                        Vec3 stepPos = stepTarget.m_82520_(0,1,0)  ;
                                        // Fracture radius 2.0 at each stepTarget; with centres 2
                                        // apart, neighbouring circles overlap.
                                        LevelUtil.circleSlamFracture(livingEntity, livingEntity.m_9236_(), stepTarget, 2.0);
                                        // The burst goes at stepPos, which is lifted back from
                                        // stepTarget's -1.0.
                                        TEXIAO.ParticleEffect.generateAllParticles(stepPos);
                                        // Area damage radius 2.0 at stepPos, with the same Damage
                                        // on every step.
                                        DamageHelper.dealAreaDamage(serverLevel, stepPos, livingEntity, Damage, 2.0f);
                                    }
                                }
                            }
                        }), AnimationEvent.Side.SERVER))
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for ABBB.
                    return 0.7F;
                })
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for ABBB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for ABBB.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // ABBB's chest ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs.
                                double maxR = 4.0  ;
                                double maxS = 0.05;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
                ;
        // C carries only its Phase: no events, no modifiers and no play-speed property, so the
        // defaults apply to it.
        EXSILIUMGLADIUS_C = new BasicAttackAnimation(0, "biped/exsiliumgladius_c", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.66F, 0.66F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CA sets its second and third timings to 0.00 and its fourth and fifth to 0.16.
        EXSILIUMGLADIUS_CA = new BasicAttackAnimation(0, "biped/exsiliumgladius_ca", biped,
						new Phase(0.0F, 0.00F, 0.00F, 0.16F, 0.16F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CAA is the same as CA but with 0.25 for the fourth and fifth timings.
        EXSILIUMGLADIUS_CAA = new BasicAttackAnimation(0, "biped/exsiliumgladius_caa", biped,
						new Phase(0.0F, 0.00F, 0.00F, 0.25F, 0.25F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CAAA's Phase is identical to CAA's; only the asset path differs.
        EXSILIUMGLADIUS_CAAA = new BasicAttackAnimation(0, "biped/exsiliumgladius_caaa", biped,
						new Phase(0.0F, 0.00F, 0.00F, 0.25F, 0.25F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CB uses 0.5 for the second and third timings and 0.75 for the fourth and fifth.
        EXSILIUMGLADIUS_CB = new BasicAttackAnimation(0, "biped/exsiliumgladius_cb", biped,
						new Phase(0.0F, 0.5F, 0.5F, 0.75F, 0.75F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CBA has zero early timings and 0.33 for the fourth and fifth.
        EXSILIUMGLADIUS_CBA = new BasicAttackAnimation(0, "biped/exsiliumgladius_cba", biped,
						new Phase(0.0F, 0.00F, 0.00F, 0.33F, 0.33F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // CBB uses 0.16 early and 0.41 for the fourth and fifth.
        EXSILIUMGLADIUS_CBB = new BasicAttackAnimation(0, "biped/exsiliumgladius_cbb", biped,
						new Phase(0.0F, 0.16F, 0.16F, 0.41F, 0.41F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null), JointColliderPair.of(biped.toolL, null)));
        // D lists only toolR in its Phase, scales damage by 0.8 and adds 100 max strikes, passed
        // as a float. It runs at a fixed 1.5 with a long fourth timing of 1.41. Its particle
        // lambda still samples both tools.
        EXSILIUMGLADIUS_D = new BasicAttackAnimation(0, "biped/exsiliumgladius_d", biped,
						new Phase(0.0F, 0.5F, 0.5F, 1.41F, 1.41F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(100.0F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for D; particles use toolL even though D's Phase lists
                            // only toolR.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for D.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // D's ring keeps maxR 4.0 but scales by only 0.01.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                double maxR = 4.0  ;
                                // With 0.01, a helper x of 3.0 becomes 0.03, so the ring nearly
                                // collapses to a point 0.6 in front of the chest.
                                double maxS = 0.01;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // D, DD and DDD run at 1.5, the fastest fixed attack speed here.
                    return 1.5F;
                })
                ;
        // DD mirrors D but lists only toolL in its Phase. Its timings are 0.58 and 1.58.
        EXSILIUMGLADIUS_DD = new BasicAttackAnimation(0, "biped/exsiliumgladius_dd", biped,
						new Phase(0.0F, 0.58F, 0.58F, 1.58F, 1.58F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolL, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(100.0F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for DD.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for DD; it runs even though DD's Phase lists only toolL.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // DD's near-point ring, the same as D's.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                double maxR = 4.0  ;
                                // Scale 0.01, as in D.
                                double maxS = 0.01;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for DD.
                    return 1.5F;
                })

                ;
        // DDD lists toolR only, like D, with the shortest early timing in the group at 0.08 and
        // fourth and fifth timings of 1.08.
        EXSILIUMGLADIUS_DDD = new BasicAttackAnimation(0, "biped/exsiliumgladius_ddd", biped,
						new Phase(0.0F, 0.08F, 0.08F, 1.08F, 1.08F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, null)))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(100.0F))
                .addEvents(
                        AnimationEvent.TimePeriodEvent.create(0.0F, 3.0F, (entitypatch, self, params) -> {
                            // Count from smokeontheblade.
                            int smoke = XYfunction.smokeontheblade( Config.SMOKEONBLADE.get() - 6);
                            // Left pass for DDD.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Distance draw.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolL
                                        );
                                // Offset along toolL.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Rotation into world yaw.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180.0f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // Right pass for DDD.
                            for (int i = 0; i < smoke; i++) {
                                float min = 0.5f;
                                float max = 1.9f;
                                // Independent draw for the right blade.
                                float random = min + (max - min) * new Random().nextFloat(); // 生成[min, max)之间的随机浮点数
                                // 获取工具轨迹位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.toolR
                                        );
                                // Offset along toolR.
                                toolTransform.translate(new Vec3f(0, 0, -random));// 参数分别为X轴右、Y轴上、Z轴前
                                // Same yaw formula.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );
                                // Five particles per point.
                                for (int j = 0; j < 5; j++) {
                                    ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_7106_(
                                            ParticleTypes.f_123762_,
                                            toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                            toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                            toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                            0.00 ,- 0.01f ,0.00
                                    );
                                }
                            }
                            // DDD's near-point ring.
                            for (int degrees = 0; degrees <= 360; degrees += XYfunction.calculateY(Config.SMOKEBEHIND.get())) {
                                // Ring size inputs, with the scale on the next line.
                                double maxR = 4.0  ;
                                double maxS = 0.01;       //坐标缩放系数
                                double angle = Math.toRadians(degrees); // 将角度转换为弧度

                                // 计算坐标
                                float x = fuhezhengdang.calculateX( angle, maxR);
                                // Helper y output.
                                float y = fuhezhengdang.calculateY(angle, maxR);
                                // Forward distance.
                                float z = 0.6f;

                                // 获取胸部骨骼位置
                                OpenMatrix4f toolTransform = entitypatch.getArmature()
                                        .getBindedTransformFor(
                                                entitypatch.getAnimator().getPose(0),
                                                Armatures.BIPED.chest
                                        );
                                // Chest-frame offset.
                                toolTransform.translate(new Vec3f(0 + x * (float) maxS, 0 + y * (float) maxS, z));// 参数分别为X轴右、Y轴上、Z轴前
                                // Yaw multiply.
                                OpenMatrix4f.mul(
                                        new OpenMatrix4f().rotate(
                                                -(float)Math.toRadians(((LivingEntity)entitypatch.getOriginal()).f_20884_+180f),
                                                new Vec3f(0, 1, 0)
                                        ),
                                        toolTransform,
                                        toolTransform
                                );

                                // 生成粒子
                                ((LivingEntity) entitypatch.getOriginal()).m_9236_().m_6493_(
                                        ParticleTypes.f_123762_,
                                        false,
                                        toolTransform.m30 + ((LivingEntity) entitypatch.getOriginal()).m_20185_(),
                                        toolTransform.m31 + ((LivingEntity) entitypatch.getOriginal()).m_20186_(),
                                        toolTransform.m32 + ((LivingEntity) entitypatch.getOriginal()).m_20189_(),
                                        0.00 ,-0.10f ,0.00
                                );
                            }
                        }, AnimationEvent.Side.CLIENT))
				.addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(dynamicAnimation, livingEntityPatch, newSpeed, prevSpeed, prevElapsedTime) -> {
                    // Fixed play speed for DDD, the last animation assigned in build.
                    return 1.5F;
                });
    }
	
    /**
     * Returns the raw m_21133_ value for f_22281_ as a double with no stack multiplier. AABB and
     * ABBB instead cast the same read to float and multiply it by the current stack count.
     */
    public static double getTotalAttackDamage(LivingEntity player) {
        // 基础攻击力
        return player.m_21133_(Attributes.f_22281_);
    }
}
