/*
 * Screen of five condition rows: age, height, education, income and region. Each row is a
 * RelativeLayout container paired with a TextView for its value. onCreate sets the title and
 * builds ChooseFriendsConditionController over this activity. It looks up all ten views and only
 * then calls init, so init sees every field set. This class attaches no listeners itself.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.ChooseFriendsConditionController;

public class ChooseFriendsConditionActivity extends YouShonActivity  {
	/**
	 * Each pair below is a row container and its value text. All are public and filled once in
	 * onCreate.
	 */
	public RelativeLayout ageLayout;
	public TextView ageText;

	public RelativeLayout heightLayout;
	public TextView heightText;
	
	public RelativeLayout educationLayout;
	public TextView educationText;
	
	public RelativeLayout incomeLayout;
	public TextView incomeText;
	
	public RelativeLayout regionLayout; 
	public TextView regionText;
	
	private ChooseFriendsConditionController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(MineResources.layout.activity_choose_friends_condition);
		titleBarView.setTitle(getResources().getString(MineResources.string.choose_condition_title));
		// The controller is built before the views are found, but it does no setup until init is
		// called at the end of this method.
		controller = new ChooseFriendsConditionController(this);
		ageLayout = (RelativeLayout) findViewById(MineResources.id.search_line_age_rl);
		ageText = (TextView) findViewById(MineResources.id.age_tv);
		
		heightLayout = (RelativeLayout) findViewById(MineResources.id.search_line_hight_rl);
		heightText = (TextView) findViewById(MineResources.id.search_hight_tv);
		
		educationLayout = (RelativeLayout) findViewById(MineResources.id.search_education_bg_rl);
		educationText = (TextView) findViewById(MineResources.id.search_education_bg_tv);
		
		incomeLayout = (RelativeLayout) findViewById(MineResources.id.search_monthly_profit_rl);
		incomeText = (TextView) findViewById(MineResources.id.search_monthly_profit_tv);
		
		regionLayout = (RelativeLayout) findViewById(MineResources.id.search_region_rl);
		regionText = (TextView) findViewById(MineResources.id.search_region_tv);
		// Must stay after every lookup above; moving it earlier would hand the controller unset
		// fields.
		controller.init();
	}
}
