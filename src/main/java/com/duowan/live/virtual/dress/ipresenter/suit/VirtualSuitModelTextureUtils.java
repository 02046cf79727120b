/*
 * Loads the dress configuration for the item's actor type when a different type is loaded, and
 * selects the item's materials in the info center. It then sends the resulting slot textures to
 * the live mode provider.
 */
package com.duowan.live.virtual.dress.ipresenter.suit;

import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.dress.modeldress.VirtualDressTextureManager;
import com.duowan.live.virtual.dress.modeldress.data.VirtualDressModelInfoCenter;
import com.duowan.live.virtual.model.ModelItem;

/**
 * Puts the item's own materials on the 2D dress model that is on air.
 */
public class VirtualSuitModelTextureUtils {

    public static void useModelSuitTexture(ModelItem item) {
        if (item == null) {
            return;
        }
        // dress.json is reloaded only on a change of actor type. sActorType must not be null here,
        // or equals throws.
        if (!item.sActorType.equals(VirtualDressTextureManager.getInstance().getActorType())) {
            VirtualDressTextureManager.getInstance().loadModelDefTexture(item.sActorType);
        }
        VirtualDressModelInfoCenter.getInstance().setMaterialInfoLocalBeansSelect(item.getMaterialInfoLocalBeans());
        // A null result sends nothing, leaving the model's current textures in place.
        String[] textures = VirtualDressModelInfoCenter.getInstance().useCurMaterialInfo(false);
        if (textures != null) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelTex(textures);
        }
    }
}
