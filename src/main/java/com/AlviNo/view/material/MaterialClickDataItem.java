/*
 * Pairs an untyped payload with a click-item type so that a handler can read it back as strings,
 * POIs or image resources. Each typed getter returns the data only when the stored type matches
 * and the data is set, and otherwise returns null.
 */
package com.AlviNo.view.material;

import com.brinedor.poi.FotoPoiItem;
import com.ixlevia.ImageResource.TImageResInfo;

import java.util.List;
import java.util.Vector;

public class MaterialClickDataItem{
	
	private Object data; 
	
	private MaterialParentView.E_Click_Item_Type type;
	
	public class TextSelectItem {
		int position;
		String text;
	}
	
	public List<String> getStringDataItems(){
		if (getType() == MaterialParentView.E_Click_Item_Type.STRINGS) {
			if (this.getData() != null) {
				// The cast is unchecked, so a list with another element type passes here and fails
				// only when an element is read.
				return (List<String>) this.getData();
			}
		}
		return null;
	}
	
	public Vector<FotoPoiItem> getPoiDataItems(){

		if (getType() == MaterialParentView.E_Click_Item_Type.POIS) {
			if (this.getData() != null) {
				return (Vector<FotoPoiItem>) this.getData();
			}
		}
		return null;
	}
	
	public List<TImageResInfo> getImageResItems(){
		
		if (getType() == MaterialParentView.E_Click_Item_Type.IMAGE_TEXT) {
			if (this.getData() != null) {
				return (List<TImageResInfo>) this.getData();
			}
		}
		return null;
	}

	public MaterialParentView.E_Click_Item_Type getType() {
		return type;
	}

	public void setType(MaterialParentView.E_Click_Item_Type type) {
		this.type = type;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
