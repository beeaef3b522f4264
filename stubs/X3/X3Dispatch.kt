// Stands in for kotlinx.serialization's buildSerialDescriptor under its name X3.N.j.
package X3

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object N {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic fun j(serialName: String, kind: SerialKind, typeParameters: Array<F6.g_2>, builder: Function1<ClassSerialDescriptorBuilder, Unit>): F6.g_2 =
        F6.Described(buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder))
}
