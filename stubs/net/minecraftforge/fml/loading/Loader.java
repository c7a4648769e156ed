// Stand-in for Forge's loading: the agent applies the mixin configs named in its argument to the classes
// the application loads; main constructs the @Mod classes named in its arguments and fires client setup.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.stal111.forbidden_arcanus.client.ClientSetup;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Loader {
    public static void premain(String configs, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfigurations(configs.split(","));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        IMixinTransformer transformer = LoaderService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // the JVM drops what a transformer throws
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    public static void main(String[] mods) throws Exception {
        for (String mod : mods) {
            Class.forName(mod).getConstructor().newInstance();
        }
        new ClientSetup().onClientSetup();
    }
}
